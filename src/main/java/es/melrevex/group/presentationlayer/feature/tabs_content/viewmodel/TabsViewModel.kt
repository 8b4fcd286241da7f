/*
 * Loads a news page for a URL through the news domain bridge and exposes the outcome as screen
 * states for a tabs screen. requestProgramDetails starts the request and posts Loading. The
 * callback sends the result to handleError or handleCorrect. Each of these calls the base
 * implementation, then posts a Render state holding either the mapped news content or the mapped
 * failure. Only NewsBo pages produce content or analytics; other page types change nothing.
 */
package es.melrevex.group.presentationlayer.feature.tabs_content.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoNews
import es.melrevex.group.presentationlayer.feature.tabs_content.view.state.TabsContentState
import kotlinx.coroutines.CoroutineScope

class TabsViewModel :
    BaseMvvmViewModelRender<NewsDomainLayerBridge, TabsContentState>() {

    /**
     * Created by the programDetailsState getter on its first read rather than at construction.
     */
    private lateinit var _programDetailsState: MutableLiveData<ScreenState<TabsContentState>>
    val programDetailsState: LiveData<ScreenState<TabsContentState>>
        get() {
            if (!::_programDetailsState.isInitialized) {
                _programDetailsState = MutableLiveData()
            }
            return _programDetailsState
        }

    /**
     * Resolved on first use by casting the domainLayerBridge supplied by the base class.
     */
    private val programDetailsBridge: NewsDomainLayerBridge by lazy { domainLayerBridge as NewsDomainLayerBridge }

    override fun getDomainLayerBridgeId(): String = "newsDomainLayerBridge"

    /**
     * The Either's first branch carries a FailureBo and its second a PageBo; the url is also
     * handed to handleError.
     */
    fun requestProgramDetails(url: String) {
        programDetailsBridge.requestNews(
            scope = this,
            onResult = { either ->
                either.either(
                    { handleError(it, url) },
                    { handleCorrect(it) })
            }, url = url
        )
        _programDetailsState.value = ScreenState.Loading
    }

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? NewsBo)?.let {
            _programDetailsState.value = ScreenState.Render(
                renderState = TabsContentState.ShowContent(it.boToVoNews())
            )
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        _programDetailsState.value = ScreenState.Render(
            renderState = TabsContentState.ShowError(failureBo.boToVoFailure())
        )
    }

    /**
     * Reports the served screen with the NewsBo's identifiers, URLs, type and analytics variables;
     * a non-news page sends nothing.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? NewsBo)?.let {
            firebaseManager.screenServed(
                id = it.id,
                title = it.title,
                contentUrl = it.contentUrl,
                contentApiUrl = it.contentApiUrl,
                type = it.type,
                analyticsVars = it.analyticsVars
            )
        }
    }
}
