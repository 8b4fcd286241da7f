/*
 * Fetches live information through use cases that Koin injects by name qualifier. The plain
 * request passes its URL straight to the live-info use case. The dynamic request first runs the
 * streaming use case, then picks a content URL from its outcome and feeds it into the plain
 * request. Both paths end at the same onResult, which receives the final LiveBo or failure.
 */
package es.melrevex.group.domainlayer.feature.live

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.domain.StreamingTodayBo
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class LiveDomainLayerBridgeImpl : LiveDomainLayerBridge {

    internal val currentLiveManager : CurrentLiveManager by inject(named("currentLiveManager"))

    private val liveUC: UseCase<LiveBo, String> by inject(named("liveInfoUC"))

    /**
     * Takes no input, so it is invoked with UseCase.None.
     */
    private val streamingDynamicUC: UseCase<StreamingTodayBo, UseCase.None> by inject(named("streamingDynamicUC"))


    override fun requestLiveInfo(url: String, scope: CoroutineScope, onResult: (result: Either<FailureBo, LiveBo>) -> Unit) {
        liveUC.invoke(scope, url, onResult)
    }

    override fun requestDynamicLiveInfo(
        url: String,
        scope: CoroutineScope,
        onResult: (result: Either<FailureBo, LiveBo>) -> Unit
    ) {
        streamingDynamicUC.invoke(scope, UseCase.None){
           // A failed streaming lookup is never passed to onResult; the code falls back to the
           // current live content URL and retries as a plain request.
           it.either({failureBo ->
               requestLiveInfo(currentLiveManager.getCurrentContentApiUrl(), scope, onResult)
           },{
               val streamings = it.streamings
               // Only the first streaming is considered. For example, a null or empty list gives
               // null here, and the current content URL is used.
               val bo : StreamingItemBo? = streamings?.firstOrNull()
               // Fall back to the current live content when no streaming provides its own URL
               val contentApiUrl = bo?.contentApiUrl ?:currentLiveManager.getCurrentContentApiUrl()
               requestLiveInfo(contentApiUrl, scope, onResult)
           })
        }
    }



}
