/*
 * Defines how callers request the bishops collection, which needs no input and returns a failure
 * or the result through a callback.
 */
package es.melrevex.group.domainlayer.feature.bishops

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BishopsBo

import kotlinx.coroutines.CoroutineScope

interface BishopsDomainLayerBridge : BaseDomainLayerBridge {

    fun requestBishops(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BishopsBo>) -> Unit = { }
    )
}
