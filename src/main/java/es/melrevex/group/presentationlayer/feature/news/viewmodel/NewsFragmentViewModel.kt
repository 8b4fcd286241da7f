/*
 * Loads a news page into screen state and starts audio playback for its media. requestNews
 * publishes Loading, and the bridge callback sends a failure to handleError or the page to
 * handleCorrect. Both write to the LiveData that only getNewsState creates, so getNewsState must
 * be called first. Each play method hands the best media file to the player bridge and then
 * reports the media to the news bridge.
 */
package es.melrevex.group.presentationlayer.feature.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoNews
import es.melrevex.group.presentationlayer.domain.goalToMediaXVo
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.news.view.state.NewsState
import es.melrevex.group.presentationlayer.utils.MediaUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class NewsFragmentViewModel : BaseMvvmViewModelRender<NewsDomainLayerBridge, NewsState>() {

    private lateinit var _newsState: MutableLiveData<ScreenState<NewsState>>

    private val newsDomainBridge: NewsDomainLayerBridge by lazy {
        domainLayerBridge as NewsDomainLayerBridge
    }

    /**
     * Koin resolves this under the playerDomainBridge qualifier, lazily on first access.
     */
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))

    override fun getDomainLayerBridgeId(): String {
        return "newsDomainLayerBridge"
    }

    /**
     * Only NewsBo pages are reported to firebaseManager, and any other page type sends nothing.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        val bo: NewsBo? = (pageBo as? NewsBo)
        if (bo != null) {
            val firebaseManager = this@NewsFragmentViewModel.firebaseManager
            firebaseManager.screenServed(bo.id, bo.title, bo.contentUrl, bo.contentApiUrl, bo.type, bo.analyticsVars)
        }
    }

    fun getNewsState(): LiveData<ScreenState<NewsState>> {
        if (!::_newsState.isInitialized)
            _newsState = MutableLiveData()
        return _newsState
    }

    internal fun requestNews(url: String) {
        newsDomainBridge.requestNews(this, {
            it.either({ failure -> handleError(failure, url) }, ::handleCorrect)
        }, url)
        _newsState.value = ScreenState.Loading
    }

    /**
     * The base handling runs first. A page that is not a NewsBo publishes nothing, so the state
     * keeps its previous value, such as Loading.
     */
    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        val bo = correct as? NewsBo
        if (bo != null) {
            _newsState.value = ScreenState.Render(NewsState.ShowNews(bo.boToVoNews()))
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        _newsState.value = ScreenState.Render(NewsState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * The media type "podcast" maps to Podcast, and anything else, null included, maps to Audio. A
     * null media passes a null file. Here the view model itself is the last argument.
     */
    fun playPodcast(media: MediaXVo?) {
        playerBridge.playAudio(true, MediaUtils.Presset.getBestMedia(media?.media)?.file, when (media?.type) {
            "podcast" -> AudioType.Podcast
            "audio" -> AudioType.Audio
            else -> AudioType.Audio
        }, null, this)
        newsDomainBridge.showMediaInfo(media.voToBoMediaX())
    }

    /**
     * Works like playPodcast, except that it always plays as Audio and passes the caller's scope
     * as the last argument. The goal is converted to media before it reaches the news bridge.
     */
    fun playGoal(goal: GoalVo, scope: CoroutineScope) {
        playerBridge.playAudio(true, MediaUtils.Presset.getBestMedia(goal.media)?.file, AudioType.Audio, null, scope)
        newsDomainBridge.showMediaInfo(goalToMediaXVo(goal).voToBoMediaX())
    }

}
