/*
 * Loads one media asset by id through the detail media domain bridge. It publishes the asset, or a
 * mapped error, as a ScreenState on a LiveData created with the view model, so mediaState can be
 * read before any request. A successful but null asset leaves the state unchanged. Both audio
 * playback and the media info go through the player bridge resolved from the Koin root scope under
 * the name playerDomainBridge.
 */
package es.melrevex.group.presentationlayer.feature.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.NewsAssetVo
import es.melrevex.group.presentationlayer.domain.newsAssetToMediaX
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoNewsAsset
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailMediaState
import es.melrevex.group.presentationlayer.feature.player.view.ui.NO_DELAY
import es.melrevex.group.presentationlayer.utils.MediaUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named

class DetailsNewsMediaViewModel : BaseMvvmViewModel<DetailNewsMediaLayerBridge, DetailMediaState>() {

    override fun getDomainLayerBridgeId(): String = "detailNewsMediaLayerBridge"

    private val detailMediaBridge by lazy { domainLayerBridge as DetailNewsMediaLayerBridge }

    private val state = MutableLiveData<ScreenState<DetailMediaState>>()

    private val rootScope get() = getKoin().rootScope

    /**
     * Public and lazy, so the Koin lookup happens on first access, whether from this class or from
     * a caller.
     */
    val playerBridge : PlayerDomainBridge by lazy {
        rootScope.get<PlayerDomainBridge>(named("playerDomainBridge"))
    }

    val mediaState: LiveData<ScreenState<DetailMediaState>>
        get() = state

    fun requestMedia(mediaId: String) {
        detailMediaBridge.requestMedia(this, { either ->
            either.either(::handleFailure) { if (it != null) handleDetailMedia(it) }
        }, mediaId)
    }

    internal fun handleFailure(failure: FailureBo) {
        state.value = ScreenState.Render(DetailMediaState.ShowError(failure.boToVoFailure()))
    }

    /**
     * Converts the domain asset to its view object before rendering it.
     */
    internal fun handleDetailMedia(asset: NewsAssetBo) {
        state.value = ScreenState.Render(DetailMediaState.ShowDetailMedia(boToVoNewsAsset(asset)))
    }

    fun playAudio(media :NewsAssetVo, scope: CoroutineScope){
        val qualityMedia = MediaUtils.Presset.getBestMedia(media.media)
        // This call runs even when no best media is found, in which case the file passed is null.
        // Playback uses NO_DELAY in the scope the caller supplies.
        playerBridge.playAudio(
                true,
                qualityMedia?.file,
                AudioType.Audio,
                NO_DELAY,
                scope)
        // The asset is mapped to a media view object and then to the domain form that the player
        // bridge takes.
        playerBridge.showMediaInfo(media.newsAssetToMediaX().voToBoMediaX())
    }

}
