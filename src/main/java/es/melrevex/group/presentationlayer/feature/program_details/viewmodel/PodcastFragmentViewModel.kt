/*
 * Drives the podcast screen: it asks the podcast bridge for a page by URL, maps the result to view
 * objects and publishes loading, content or error states, and starts playback of a chosen episode
 * through the player bridge. All screen state goes through one LiveData that getPodcastState
 * creates lazily, so the view must call getPodcastState before requestPodcast or before any result
 * handler writes to it. Results come back through the callback given to the bridge, which splits
 * failure from success with either.
 */
package es.melrevex.group.presentationlayer.feature.program_details.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoProgramDetails
import es.melrevex.group.presentationlayer.domain.programDetailsToAudioMediaList
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.program_details.view.state.PodcastState
import es.melrevex.group.presentationlayer.utils.MediaUtils

import org.koin.core.inject
import org.koin.core.qualifier.named

class PodcastFragmentViewModel: BaseMvvmViewModelRender <PodcastDomainLayerBridge, PodcastState>() {

    /**
     * Created only inside getPodcastState; writing to it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _podcastState: MutableLiveData<ScreenState<PodcastState>>

    /**
     * Cast on first use, so whatever domainLayerBridge holds must be a PodcastDomainLayerBridge or
     * that first call fails with ClassCastException.
     */
    private val podcastBridge by lazy { domainLayerBridge as PodcastDomainLayerBridge }

    /**
     * Resolved through Koin by the qualifier name playerDomainBridge, apart from the screen's own
     * bridge.
     */
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))

    fun getPodcastState(): LiveData<ScreenState<PodcastState>> {
        if (!::_podcastState.isInitialized) _podcastState = MutableLiveData()
        return _podcastState
    }

    fun requestPodcast(url: String) {
        // The callback sends a failure, with the URL, to handleError and a page to handleCorrect;
        // Loading is published right after the request is handed to the bridge.
        podcastBridge
            .requestPodcast(url, this) {
                it.either(
                    {failure -> handleError(failure,url) },
                    ::handleCorrect)
            }
        _podcastState.value = ScreenState.Loading
    }

    fun playPodcastAudio(media: MediaXVo) {
        // If getBestMedia finds no file, nothing is played, but the media info is still sent to
        // the podcast bridge below.
        MediaUtils
            .Presset
            .getBestMedia(media.media)
            ?.let { mediaFile ->
                playerBridge
                    .playAudio(
                            true,
                            mediaFile.file,
                            AudioType.Podcast,
                            null,
                            this)
            }

        podcastBridge.showMediaInfo(media.voToBoMediaX())
    }

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        // The page must be a ProgramDetailsBo because this cast is unchecked; the false flag is
        // passed to the mapper as is.
        val vo = boToVoProgramDetails(correct as ProgramDetailsBo, false)
        _podcastState.value =
                    ScreenState
                        .Render(
                                PodcastState
                                    .ShowPodcasts(vo))
    }

    /**
     * Returns null when no context is given, otherwise the audio list built from the program
     * details with that context.
     */
    fun getAudioVo(programDetails: ProgramDetailsVo, contextActivity: Context?): List<AudioVo>? {
         return contextActivity?.let { context ->  programDetails.programDetailsToAudioMediaList(context) }
    }

    override fun handleError(failureBo : FailureBo, url: String) {
        super.handleError(failureBo, url)
        // The base handler runs first, then the failure is mapped to a view object and rendered as
        // ShowError.
        _podcastState.value = ScreenState.Render(PodcastState.ShowError(failureBo.boToVoFailure()))
    }

    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? ProgramDetailsBo)?.let { bo ->
            firebaseManager.screenServed(
                id = bo.id,
                title = bo.title,
                contentUrl = bo.contentUrl,
                contentApiUrl = bo.contentApiUrl,
                type = bo.type,
                analyticsVars = bo.analyticsVars
            )
        }
    }

    override fun getDomainLayerBridgeId(): String =
        "podcastDomainLayerBridge"

    companion object {
        const val TAG: String = "PodcastViewModel"
    }
}
