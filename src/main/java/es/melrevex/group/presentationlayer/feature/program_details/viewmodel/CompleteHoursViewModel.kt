/*
 * Loads a complete-hours page through a domain bridge and publishes it to the UI as LiveData
 * screen states, plays podcast audio through a player bridge, and reports screen analytics.
 * requestCompleteHours passes a callback whose either result goes to handleError or handleCorrect,
 * and each maps the domain object to a view object inside a Render state. completeHoursState must
 * be read before requestCompleteHours or either handler runs, because only its getter creates the
 * backing lateinit MutableLiveData.
 */
package es.melrevex.group.presentationlayer.feature.program_details.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.domain.CompleteHoursVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.boToVoCompleteHours
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.completeHoursToAudioMediaList
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.program_details.view.state.CompleteHoursState
import es.melrevex.group.presentationlayer.utils.MediaUtils

import org.koin.core.qualifier.named

class CompleteHoursViewModel :
    BaseMvvmViewModelRender<CompleteHoursDomainLayerBridge, CompleteHoursState>() {
    override fun getDomainLayerBridgeId(): String = "completeHoursDomainLayerBridge"
    /**
     * Casts the base class's bridge on first use, so a bridge of another type fails at that point.
     */
    private val completeHoursBridge by lazy { domainLayerBridge as CompleteHoursDomainLayerBridge }

    private lateinit var _completeHoursState: MutableLiveData<ScreenState<CompleteHoursState>>
    val completeHoursState: LiveData<ScreenState<CompleteHoursState>>
        get() {
            // Creates the LiveData once, so later reads return the same instance.
            if (!::_completeHoursState.isInitialized) {
                _completeHoursState = MutableLiveData()
            }
            return _completeHoursState
        }

    private val rootScope = getKoin().rootScope
    /**
     * Looked up lazily in the Koin root scope by name, so the player bridge is only resolved on
     * first playback.
     */
    private val playerBridge by lazy { rootScope.get<PlayerDomainBridge>(named("playerDomainBridge")) }


    fun requestCompleteHours(url: String) {
        completeHoursBridge.requestCompleteHours(url, this) {
            it.either({ failure -> handleError(failure, url) }, ::handleCorrect)
        }
        // Set after the request is issued.
        _completeHoursState.value = ScreenState.Loading
    }

    fun playPodcastAudio(media: MediaXVo) {
        val mediaBo = media.media
        val bestMedia = MediaUtils.Presset.getBestMedia(mediaBo)
        // With no best media nothing plays, but the media info below is still shown.
        if (bestMedia != null) {
            playerBridge.playAudio(
                true,
                bestMedia.file,
                AudioType.Podcast,
                null,
                this
            )
        }
        // Returns without showing info when the conversion to the domain type yields null.
        completeHoursBridge.showMediaPlayerDataInfo(media.voToBoMediaX() ?: return)
    }

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        // Throws ClassCastException if the page is not a CompleteHoursBo.
        with(correct as CompleteHoursBo) {
            val completeHours = correct.boToVoCompleteHours()
            _completeHoursState.value = ScreenState.Render(CompleteHoursState.ShowCompleteHours(completeHours))
        }
    }

    fun getAudioVo(completeHours : CompleteHoursVo, context: Context?) : List<AudioVo>? {
        // Returns null when there is no context, since the mapping needs one.
        context?.let {
            return completeHours.completeHoursToAudioMediaList(it)
        }
        return null
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        _completeHoursState.value =
            ScreenState.Render(CompleteHoursState.ShowError(failureBo.boToVoFailure()))
    }


    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? CompleteHoursBo)?.run {
            firebaseManager.screenServed(
                id,
                title,
                contentUrl,
                contentApiUrl,
                type,
                analyticsVars
            )
        }
    }
}
