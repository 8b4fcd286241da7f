/*
 * Defines how callers request one bishop's details by URL, getting either a failure or the detail
 * object back through a callback.
 */
package es.melrevex.group.domainlayer.feature.bishop_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BishopDetailBo

import kotlinx.coroutines.CoroutineScope

interface BishopDetailsDomainLayerBridge : BaseDomainLayerBridge {

    /**
     * Callers that omit onResult get a no-op, so the outcome is discarded.
     */
    fun requestBishopDetails(
        bishopUrl: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BishopDetailBo>) -> Unit = { }
    )
}
