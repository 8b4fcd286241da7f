/*
 * Fetches additional live information by handing the scope, URL and callback unchanged to a use
 * case that Koin resolves under the qualifier liveMoreUC.
 */
package es.melrevex.group.domainlayer.feature.live

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LiveBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class LiveMoreDomainLayerBridgeImpl : LiveMoreDomainLayerBridge {

    /**
     * Resolved lazily on first access, so a missing Koin definition only shows up at the first
     * request.
     */
    private val liveMoreUC: UseCase<LiveBo, String> by inject(named("liveMoreUC"))


    override fun requestLiveInfo(
        scope: CoroutineScope,
        url: String,
        onResult: (result: Either<FailureBo, LiveBo>) -> Unit
    ) {
        liveMoreUC.invoke(scope, url, onResult)
    }

}
