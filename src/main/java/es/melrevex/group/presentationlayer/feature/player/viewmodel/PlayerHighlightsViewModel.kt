/*
 * Loads a bulletin and a list of featured media through the domain bridge and publishes the
 * combined list, or an error, as screen state. Each request's callback splits failure from success
 * with either, and the success handlers convert domain objects to view objects and cache them.
 * Each success then rebuilds the full list from both caches, so the response that arrives last
 * renders both. Every handler writes to the lateinit state directly, so completeHoursState must be
 * read before any callback fires, or the write throws.
 */
package es.melrevex.group.presentationlayer.feature.player.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BoletinBo
import es.melrevex.group.domainlayer.domain.FeaturedBo
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.BoletinVo
import es.melrevex.group.presentationlayer.domain.FeaturedVo
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo
import es.melrevex.group.presentationlayer.domain.boToVoBulletin
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoFeaturedListBo
import es.melrevex.group.presentationlayer.domain.featuredMediaToAsset
import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType
import es.melrevex.group.presentationlayer.feature.player.view.state.PlayerHighlightsState

class PlayerHighlightsViewModel :
    BaseMvvmViewModel<PlayerHighlightsDomainLayerBridge, PlayerHighlightsState>() {

    /**
     * Created only by the completeHoursState getter.
     */
    private lateinit var state: MutableLiveData<ScreenState<PlayerHighlightsState>>

    private val highlightsDomainBridge: PlayerHighlightsDomainLayerBridge by lazy {
        domainLayerBridge as PlayerHighlightsDomainLayerBridge
    }

    /**
     * These caches let each success handler rebuild the list with the other request's last result;
     * each stays null until its own request succeeds.
     */
    private var highlights: List<FeaturedVo>? = null
    private var bulletin: BoletinVo? = null

    val completeHoursState: LiveData<ScreenState<PlayerHighlightsState>>
        get() {
            // Creating the LiveData on first read means every later read and every handler share
            // one instance.
            if (!this::state.isInitialized) state = MutableLiveData()
            return state
        }

    fun getBulletin() {
        highlightsDomainBridge.requestBulletin(this) {
            it.either(this::handleErrorBulletin, this::handleBulletin)
        }
    }

    fun getStreamingsToday() {
        highlightsDomainBridge.requestHighlights(this) {
            it.either(this::handleErrorStreaming, this::handleStreamingToday)
        }
    }

    private fun handleStreamingToday(streamingToday: List<FeaturedBo>) {
        highlights = boToVoFeaturedListBo(streamingToday)
        highlights?.let {
            state.value =
                ScreenState.Render(PlayerHighlightsState.ShowHighlights(getHighlights() ?: listOf()))
        } ?: run {
            state.value = ScreenState.Render(
                PlayerHighlightsState.ShowError(FailureBo.Unknow.boToVoFailure())
            )
        }
    }

    private fun handleErrorStreaming(failureBo: FailureBo) {
        Log.d("STREAMING", "Error streaming")
        state.value = ScreenState.Render(
            PlayerHighlightsState.ShowError(failureBo.boToVoFailure())
        )
    }

    /**
     * If highlights have not loaded yet, getHighlights returns null, so an empty list is rendered
     * even though the bulletin is cached. The bulletin appears once the highlights arrive.
     */
    private fun handleBulletin(bulletin: BoletinBo) {
        this.bulletin = boToVoBulletin(bulletin)
        this.bulletin?.let {
            state.value =
                ScreenState.Render(PlayerHighlightsState.ShowHighlights(getHighlights() ?: listOf()))
        } ?: run {
            state.value = ScreenState.Render(
                PlayerHighlightsState.ShowError(FailureBo.Unknow.boToVoFailure())
            )
        }
    }

    private fun handleErrorBulletin(failureBo: FailureBo) {
        Log.d("STREAMING", "Error bulletin")
        state.value = ScreenState.Render(
            PlayerHighlightsState.ShowError(failureBo.boToVoFailure())
        )
    }

    // The bulletin, when present, is shown before the media highlights.
    private fun getHighlights(): MutableList<HighLightMediaVo>? {
        // Example: a bulletin with two highlights gives [bulletin, media1, media2]. With no
        // highlights the result is null and the bulletin is dropped.
        val localContent = highlights?.map { asset ->
            HighLightMediaVo(
                ItemHighlightViewType.HighlightViewType.TYPE_MEDIA, featuredMediaToAsset(asset)
            )
        }?.toMutableList()
        bulletin?.let {
            localContent?.add(
                0, HighLightMediaVo(
                    ItemHighlightViewType.HighlightViewType.TYPE_BULLETIN, it
                )
            )
        }

        return localContent
    }

    override fun getDomainLayerBridgeId(): String = "highlightDomainBridge"
}
