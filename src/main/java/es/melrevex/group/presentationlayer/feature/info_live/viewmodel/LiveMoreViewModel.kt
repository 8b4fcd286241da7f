/*
 * Keeps a list of live entries and shows it through a screen-state LiveData that is created the
 * first time it is read. requestLiveMore resets the list to one live and asks the domain bridge
 * about each stream on the air. Each successful reply goes through handleCorrect, which adds the
 * entry and renders the whole list again. Each failure goes through handleError, which renders an
 * error. requestLiveMedias passes a single result to the caller's callback and leaves the list
 * alone, and playAudioLive starts streaming playback. liveMoreState must be read before replies
 * arrive, because that getter is what creates state.
 */
package es.melrevex.group.presentationlayer.feature.info_live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.feature.info_live.view.state.LiveMoreState
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class LiveMoreViewModel :
    BaseMvvmViewModelRender<LiveMoreDomainLayerBridge, LiveMoreState>() {
    private val liveMoreDomain by lazy { domainLayerBridge as LiveMoreDomainLayerBridge }
    private val playerBridge by inject<PlayerDomainBridge>(named("playerDomainBridge"))
    /**
     * Shared by all replies, so entries keep the order the replies arrive in, after the live given
     * to requestLiveMore.
     */
    private val liveInfo = mutableListOf<LiveVo>()
    private lateinit var state: MutableLiveData<ScreenState<LiveMoreState>>
    val liveMoreState: LiveData<ScreenState<LiveMoreState>>
        get() {
            // Creating state only once means every read returns the same LiveData, so all
            // observers see the same renders.
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    override fun getDomainLayerBridgeId(): String = "liveMoreDomainBridge"

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? LiveBo)?.let {
            val live = it.boToVoLiveInfo()
            // Replies that convert to null are dropped without a render.
            if (live != null) {
                liveInfo.add(live)
                // Renders the same growing list each time: after the first live and two replies it
                // holds three entries.
                state.value = ScreenState.Render(LiveMoreState.ShowLive(liveInfo))
            }
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        // A later success renders ShowLive again and replaces this error.
        state.value = ScreenState.Render(LiveMoreState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Only LiveBo pages are reported; other pages send nothing.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? LiveBo)?.let { el ->
            firebaseManager.screenServed(
                el.id,
                el.metadata?.title,
                el.metadata?.contentUrl,
                el.metadata?.contentApiUrl,
                el.metadata?.type,
                null
            )
        }
    }

    fun requestLiveMedias(
        url: String,
        scope: CoroutineScope,
        onResult: (Either<FailureVo, LiveVo>) -> Unit
    ) {
        liveMoreDomain.requestLiveInfo(scope = scope, url = url) { res ->
            res.either(
                { failure -> onResult(Either.Left(failure.boToVoFailure())) },
                { live -> onResult(Either.Right(live.boToVoLiveInfo())) })
        }
    }

    // Keeps the given live first and requests the info of every item currently on the air
    fun requestLiveMore(liveInfo: LiveVo) {
        // Replies still pending from an earlier call will also be added to the new list.
        this.liveInfo.clear()
        this.liveInfo.add(liveInfo)
        liveInfo.metadata?.streams?.onTheAir?.forEach {
            // A stream with no contentApiUrl is requested with an empty url, and its error is
            // labelled "request_live_info".
            liveMoreDomain.requestLiveInfo(scope = this, url = it.contentApiUrl ?: "") { res ->
                res.either(
                    { failure ->
                        handleError(
                            failure,
                            it.contentApiUrl ?: "request_live_info"
                        )
                    },
                    { live -> handleCorrect(live) })
            }
        }
    }

    fun playAudioLive(url: String, scope: CoroutineScope) {
        // Plays at once as a stream; the unnamed fourth argument is passed as null.
        playerBridge.playAudio(
            autoPlay = true,
            url = url,
            audioType = AudioType.Streaming,
            null,
            scope = scope
        )
    }

}
