/*
 * Declares the domain-layer request for one diocese's details, keyed by its URL.
 */
package es.melrevex.group.domainlayer.feature.diocese_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import kotlinx.coroutines.CoroutineScope

interface DioceseDetailsDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * The callback defaults to a no-op, so callers may fire the request and ignore the outcome.
     */
    fun requestDioceseDetails(dioceseUrl: String, scope: CoroutineScope, onResult: (Either<FailureBo, DioceseDetailsBo>) -> Unit = {})
}
