/*
 * Implements the diocese-details request by handing the URL, the caller's scope and the callback
 * straight to a use case resolved from Koin.
 */
package es.melrevex.group.domainlayer.feature.diocese_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class DioceseDetailsDomainLayerBridgeImpl : DioceseDetailsDomainLayerBridge {

    /**
     * Resolved lazily through Koin by the qualifier dioceseDetailsUC; the diocese URL is the use
     * case's input type.
     */
    private val dioceseDetails: UseCase<DioceseDetailsBo, String> by inject(named("dioceseDetailsUC"))

    override fun requestDioceseDetails(dioceseUrl: String, scope: CoroutineScope, onResult: (Either<FailureBo, DioceseDetailsBo>) -> Unit) =
        dioceseDetails.invoke(scope, dioceseUrl, onResult)
}
