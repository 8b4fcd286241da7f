/*
 * Drives a news detail screen: requestDetail asks the detail bridge for the article and publishes
 * Loading, and a successful result is mapped to paragraphs, rendered, and each media paragraph
 * then gets its asset requested. handleMedia swaps each loaded asset into its matching paragraph
 * and renders again, using currentDetail as the latest rendered state that it both reads and
 * replaces. Article failures render an error state, while media failures are only logged. The
 * class also starts audio playback through the player bridge and keeps a header index that
 * observers follow.
 */
package es.melrevex.group.presentationlayer.feature.detail.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AssetMediaBo
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.DetailNewsParagraphsVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.ParagraphMediaVo
import es.melrevex.group.presentationlayer.domain.boToVoDetailNewsParagraphs
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoNewsAsset
import es.melrevex.group.presentationlayer.domain.goalToMediaXVo
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailState
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.qualifier.named

class DetailFragmentViewModel : BaseMvvmViewModel<DetailNewsLayerBridge, DetailState>() {

    override fun getDomainLayerBridgeId(): String = "detailNewsLayerBridge"

    /**
     * Cast on first use; it throws a ClassCastException if the base class supplied a bridge of
     * another type.
     */
    private val detailBridge: DetailNewsLayerBridge by lazy {
        domainLayerBridge as DetailNewsLayerBridge
    }
    /**
     * Resolved lazily from the Koin root scope by the "playerDomainBridge" qualifier the first
     * time playback is started.
     */
    private val playerBridge: PlayerDomainBridge by getKoin().rootScope.inject(named("playerDomainBridge"))
    /**
     * Starts at 0 and is changed only by nextMedia and previousMedia, which apply no bounds.
     */
    private val currentMediaHeader = MutableLiveData(0)
    val currentMedia: LiveData<Int> get() = currentMediaHeader

    /**
     * Created only inside the detailState getter, so detailState must be read before requestDetail
     * or handleFailure touch this field.
     */
    private lateinit var _detailState: MutableLiveData<ScreenState<DetailState>>
    val detailState: LiveData<ScreenState<DetailState>>
        get() {
            if (!::_detailState.isInitialized) {
                _detailState = MutableLiveData()
            }
            return _detailState
        }

    private var currentDetail: DetailNewsParagraphsVo? = null

    fun requestDetail(urlDetail: String) {
        // A successful but null result is ignored, which leaves the screen in Loading.
        detailBridge.requestDetailNews(
            scope = this,
            onResult = { detail -> detail.either(::handleFailure) { if (it != null) handleDetail(it) } },
            url = urlDetail
        )
        _detailState.value = ScreenState.Loading
    }

    private fun handleDetail(detailNews: DetailNewsBo) {
        // Mapping runs off the main thread, so results go out with postValue rather than value.
        viewModelScope.launch(Dispatchers.Default) {
            val render = boToVoDetailNewsParagraphs(detailNews)
            _detailState.postValue(ScreenState.Render(DetailState.ShowDetail(render)))
            // Stored after posting so that handleMedia has the rendered paragraphs to patch; until
            // this runs, handleMedia posts nothing.
            currentDetail = render
            render.content.forEach {
                if (it.viewTypeId == ItemSearchViewType.MediaItem().viewTypeId) {
                    // A media-typed item that is not a ParagraphMediaVo skips this branch and
                    // reaches the cast below, which then throws.
                    if (it is ParagraphMediaVo) {
                        // Image-music paragraphs already carry their resource, so no request is made
                        if (it.type == "image-music") {
                            // Builds a local asset whose first media file is the paragraph id, so
                            // that handleMedia's file match can find this paragraph without a
                            // network request.
                            val asset = NewsAssetBo(
                                type = "image",
                                media = listOf(
                                    AssetMediaBo(
                                        file = it.id
                                    )
                                )
                            )
                            handleMedia(asset)
                            // Skips only the request for this paragraph; the loop goes on with the
                            // next one.
                            return@forEach
                        }
                    }
                    // One request per media paragraph, each answering on its own, so handleMedia
                    // may run several times and each run patches the result of the previous one. A
                    // null type is sent as an empty string.
                    detailBridge.requestMedia(
                        scope = this@DetailFragmentViewModel,
                        onResult = { media ->
                            media.either(::handleFailureMedia) { if (it != null) handleMedia(it) }
                        },
                        mediaType = (it as ParagraphMediaVo).type ?: "",
                        mediaId = it.id
                    )
                }
            }
        }
    }


    /**
     * Media errors do not change the screen state; the paragraph keeps its unloaded form.
     */
    private fun handleFailureMedia(failureBo: FailureBo) {
        Log.d("failuremedia", failureBo.toString())
    }

    // Replaces the media paragraph matching the loaded asset and renders the updated detail
    private fun handleMedia(asset: NewsAssetBo) {
        val mediaVo = boToVoNewsAsset(asset)
        val newList = currentDetail?.content?.map {
            if (it.viewTypeId == ItemSearchViewType.MediaItem().viewTypeId) {
                val media = it as ParagraphMediaVo
                // There are two matching rules. Ids containing "resources" are compared with the
                // asset's first media file, and other ids are parsed as integers and compared with
                // asset.id. For example, paragraph "42" matches an asset whose id is 42.
                if (media.id.contains("resources")) {
                    if (it.id == asset.media?.firstOrNull()?.file) {
                        // Both url and image come from the best rendition of the first non-null
                        // list among media, image and thumb: url takes its file and image takes
                        // its thumb.
                        ParagraphMediaVo(
                            id = media.id,
                            url = MediaUtils.Presset.getBestMedia(mediaVo.media ?: mediaVo.image ?: mediaVo.thumb)
                                ?.file,
                            type = asset.type,
                            shortTitle = asset.shortTitle,
                            title = asset.title,
                            footer = asset.footer,
                            author = asset.author,
                            source = asset.source,
                            image = MediaUtils.Presset.getBestMedia(mediaVo.media ?: mediaVo.image ?: mediaVo.thumb)
                                ?.thumb,
                            media = mediaVo.media
                        )
                    } else {
                        it
                    }
                } else {
                    if (media.id.toIntOrNull() == asset.id) {
                        ParagraphMediaVo(
                            id = media.id,
                            url = MediaUtils.Presset.getBestMedia(mediaVo.media ?: mediaVo.image ?: mediaVo.thumb)
                                ?.file,
                            type = asset.type,
                            shortTitle = asset.shortTitle,
                            title = asset.title,
                            footer = asset.footer,
                            author = asset.author,
                            source = asset.source,
                            image = MediaUtils.Presset.getBestMedia(mediaVo.media ?: mediaVo.image ?: mediaVo.thumb)
                                ?.thumb,
                            media = mediaVo.media
                        )
                    } else {
                        it
                    }
                }
            } else {
                it
            }
        }
        // If no detail has been rendered yet, the chain stops here and nothing is posted.
        currentDetail?.copy(content = newList ?: listOf())
            ?.let {
                _detailState.postValue(ScreenState.Render(DetailState.ShowDetail(it)))
                currentDetail = it
            }
    }

    private fun handleFailure(failureBo: FailureBo) {
        // Uses value, so the bridge must deliver failures on the main thread.
        _detailState.value = ScreenState.Render(DetailState.ShowError(failureBo.boToVoFailure()))
    }

    fun playPodcastAudio(media: MediaXVo) {
        // If no rendition is found, playback is skipped, but the media info below is still shown.
        val best = MediaUtils.Presset.getBestMedia(media.media)
        best?.run {
            playerBridge.playAudio(
                true,
                file,
                getMediaType(type = media.type),
                null,
                this@DetailFragmentViewModel
            )
        }
        detailBridge.showMediaInfo(media.voToBoMediaX())
    }

    fun playGoal(goal: GoalVo, scope: CoroutineScope) {
        // Goals always play as Audio under the caller's scope; a missing rendition passes a null
        // file to the player.
        playerBridge.playAudio(true, MediaUtils.Presset.getBestMedia(goal.media)?.file, AudioType.Audio, null, scope)
        detailBridge.showMediaInfo(goalToMediaXVo(goal).voToBoMediaX())
    }

    /**
     * Singular and plural names map to the same type, for example "podcasts" gives Podcast; null
     * or any other value gives OnDemand.
     */
    private fun getMediaType(type: String?): AudioType {
        return when (type) {
            "audio" -> AudioType.Audio
            "audios" -> AudioType.Audio
            "podcast" -> AudioType.Podcast
            "podcasts" -> AudioType.Podcast
            "video" -> AudioType.Video
            "videos" -> AudioType.Video
            else -> AudioType.OnDemand
        }
    }

    fun nextMedia() {
        // A null value stays null; there is no upper limit.
        currentMediaHeader.value = currentMediaHeader.value?.plus(1)
    }

    fun previousMedia() {
        // There is no lower limit, so repeated calls from 0 give negative indices.
        currentMediaHeader.value = currentMediaHeader.value?.minus(1)
    }
}
