/*
 * Serves bishop-detail requests by passing the URL, scope and callback unchanged to a use case
 * obtained from Koin.
 */
package es.melrevex.group.domainlayer.feature.bishop_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopDetailBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class BishopDetailsDomainLayerBridgeImpl : BishopDetailsDomainLayerBridge {

    /**
     * Koin resolves this lazily under the "bishopDetailUC" qualifier on first access, so a missing
     * registration only fails when the first request runs.
     */
    private val bishopDetails: UseCase<BishopDetailBo, String> by inject(named("bishopDetailUC"))

    override fun requestBishopDetails(
        bishopUrl: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BishopDetailBo>) -> Unit
    ) {
        // The use case receives the caller's scope and reports through the caller's callback.
        bishopDetails.invoke(scope, bishopUrl, onResult)
    }
}
