/*
 * Drives the footer section of a news detail screen. It asks the detail domain bridge for footer
 * items by URL, then publishes Loading and later either the item list or a mapped error through
 * one LiveData of ScreenState. That LiveData is created on the first read of newsState, so a view
 * must read newsState before calling requestDetailFooterNews. Podcast playback goes to a player
 * bridge taken from the Koin root scope, while media info goes back through the detail bridge.
 */
package es.melrevex.group.presentationlayer.feature.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailState
import es.melrevex.group.presentationlayer.utils.MediaUtils
import org.koin.core.qualifier.named

class DetailsNewsFooterFragmentViewModel : BaseMvvmViewModelRender<DetailNewsLayerBridge, DetailState>() {

    override fun getDomainLayerBridgeId(): String = "detailNewsLayerBridge"

    /**
     * Casts the base-class bridge that was looked up under the id above; the cast only runs on
     * first use.
     */
    private val newsDetailBridge by lazy { domainLayerBridge as DetailNewsLayerBridge }

    private val rootScope get() = getKoin().rootScope

    /**
     * Resolved lazily from the root scope by name, so the Koin lookup is deferred until a podcast
     * is first played.
     */
    private val playerBridge : PlayerDomainBridge by lazy {
        rootScope.get<PlayerDomainBridge>(named("playerDomainBridge"))
    }

    private lateinit var _detailState: MutableLiveData<ScreenState<DetailState>>
    val newsState: LiveData<ScreenState<DetailState>>
        get() {
            if (!::_detailState.isInitialized) _detailState = MutableLiveData()
            return _detailState
        }

    internal fun requestDetailFooterNews(url: String) {
        // A null success payload becomes an empty list, so the footer renders with no items
        // instead of showing an error. The URL is handed to handleError for the base class.
        newsDetailBridge.requestDetailFooterNews(this, { either ->
            either.either({ error -> handleError(error, url) }, { handleCorrect(it.orEmpty()) })
        }, url)
        // Loading is set after the request has been issued, on the same LiveData the callbacks
        // write to.
        _detailState.value = ScreenState.Loading
    }

    fun playPodcastAudio(media: MediaXVo) {
        val quality = MediaUtils.Presset.getBestMedia(media.media)
        // Playback is skipped when no best media is found, but the media info below is still
        // shown.
        quality?.run {
            playerBridge.playAudio(
            true,
                    this.file,
                    AudioType.Podcast,
                    null,
                    this@DetailsNewsFooterFragmentViewModel
            )
        }
        newsDetailBridge.showMediaInfo(media.voToBoMediaX())
    }

    private fun handleCorrect(correct: List<DetailNewsFooterBO>) {
        _detailState.value = ScreenState.Render(DetailState.ShowFooterDetail(correct))
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        // Base-class handling runs first, then the failure is converted to its view form and
        // rendered.
        super.handleError(failureBo, url)
        _detailState.value = ScreenState.Render(DetailState.ShowError(failureBo.boToVoFailure()))
    }

    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? NewsBo)?.let {
            // Only pages that are NewsBo are reported; any other page type is ignored without
            // sending anything.
            firebaseManager.screenServed(it.id, it.title, it.contentUrl, it.contentApiUrl, it.type, it.analyticsVars)
        }
    }

}
