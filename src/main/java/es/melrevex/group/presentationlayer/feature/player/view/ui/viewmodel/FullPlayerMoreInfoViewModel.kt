/*
 * Fetches a news detail by URL for the full player's more-info view and publishes loading, detail
 * or error as screen states. The bridge callback routes failures to handleError and successes to
 * handleDetail. Each converts domain objects to view objects and writes them into one shared
 * LiveData that the view observes.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoDetailNews
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.player.view.ui.state.FullPlayerMoreInfoState

class FullPlayerMoreInfoViewModel : BaseMvvmViewModelRender<DetailNewsLayerBridge, FullPlayerMoreInfoState>() {

    /**
     * The cast is deferred until first use and throws ClassCastException if the base supplies
     * another bridge type.
     */
    private val detailBridge: DetailNewsLayerBridge by lazy {
        domainLayerBridge as DetailNewsLayerBridge
    }

    lateinit var state: MutableLiveData<ScreenState<FullPlayerMoreInfoState>>

    /**
     * Creates the LiveData on first read, so it must be read before requestDetail or handleError
     * run, since both write state directly.
     */
    val detailState: LiveData<ScreenState<FullPlayerMoreInfoState>>
        get() {
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    override fun getDomainLayerBridgeId(): String  = "detailNewsLayerBridge"

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value = ScreenState.Render(FullPlayerMoreInfoState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Only detail pages are reported; any other page type is ignored.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? DetailNewsBo)?.run {
            firebaseManager.screenServed(this.id, this.title, contentUrl, contentApiUrl, type,
                analyticsVars)
        }
    }

    fun requestDetail(urlDetail: String) {
        detailBridge.requestDetailNews(this, {
            // The failure branch passes the requested URL on, and the success value must be
            // non-null.
            it.either({
                handleError(it, urlDetail)
            }, {
                handleDetail(it!!)
            })
        }, urlDetail)
        state.value = ScreenState.Loading
    }

    private fun handleDetail(details: DetailNewsBo) {
        state.value = ScreenState.Render(FullPlayerMoreInfoState.ShowDetails(details.boToVoDetailNews()))
    }
}
