/*
 * Fetches live info for the current content and publishes it as a screen render state.
 * requestLiveInfo asks the bridge for the URL supplied by currentLiveManager. The Either result
 * goes to handleError or handleCorrect, and each calls the base class first, then posts ShowError
 * or ShowLive to state. The state holder is created only inside the liveContainerState getter, so
 * that getter must be read, normally by observing it, before any result arrives.
 */
package es.melrevex.group.presentationlayer.feature.info_live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.feature.info_live.view.state.LiveContainerState

import org.koin.core.inject
import org.koin.core.qualifier.named

class LiveContainerViewModel : BaseMvvmViewModelRender<LiveDomainLayerBridge, LiveContainerState>() {

    /**
     * Cast once on first use; throws ClassCastException if the base bridge is another type.
     */
    private val liveContainerBridge: LiveDomainLayerBridge by lazy { domainLayerBridge as LiveDomainLayerBridge }

    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    private lateinit var state: MutableLiveData<ScreenState<LiveContainerState>>

    var dismissCallback: () -> Unit = {}

    val liveContainerState: LiveData<ScreenState<LiveContainerState>>
        get() {
            // Created on first read, so every later read returns the same LiveData instance.
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    override fun getDomainLayerBridgeId(): String {
        return "liveDomainBridge"
    }

    /**
     * Left empty, so this screen sends no analytics.
     */
    override fun sendAnalytics(pageBo: PageBo) {}

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        // Other PageBo kinds still reach the base handler but leave the screen state unchanged.
        if (correct is LiveBo) {
            state.value = ScreenState.Render(
                renderState = LiveContainerState.ShowLive(
                    correct.boToVoLiveInfo()
                )
            )
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value = ScreenState.Render(
            renderState = LiveContainerState.ShowError(
                failureBo.boToVoFailure()
            )
        )
    }

    /**
     * A failure is reported with a fixed URL rather than the request URL, and a success goes to
     * handleCorrect.
     */
    fun requestLiveInfo() {
        liveContainerBridge.requestLiveInfo(
            url = currentLiveManager.getCurrentContentApiUrl(),
            scope = this,
            onResult = { eitherPageBo ->
                eitherPageBo.either(
                    { failure -> handleError(failure, "https://www.radio-station.example/app/directos/audio") },
                    this::handleCorrect
                )
            }
        )
    }
}
