/*
 * Turns a request for news components into screen state. requestComponents asks the bridge for
 * items by URL and publishes Loading, and the callback sends a failure to handleError or the items
 * to handleItems, each of which publishes a Render state. All of these share one LiveData that
 * only getNewsState creates, so getNewsState must be called before requestComponents, or the
 * lateinit field throws.
 */
package es.melrevex.group.presentationlayer.feature.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.domain.TypeVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoItemList
import es.melrevex.group.presentationlayer.feature.news.view.state.NewsComponentsState

class NewsComponentListViewModel : BaseMvvmViewModelRender<NewsComponentsLayerBridge, NewsComponentsState>() {

    private lateinit var state: MutableLiveData<ScreenState<NewsComponentsState>>

    /**
     * Cast on first use from the base class's bridge, so a bridge of any other type fails here
     * with ClassCastException.
     */
    private val newsDomainBridge: NewsComponentsLayerBridge by lazy {
        domainLayerBridge as NewsComponentsLayerBridge
    }

    override fun getDomainLayerBridgeId(): String {
        return "newsComponentsDomainLayerBridge"
    }

    /**
     * Left empty because this screen's results arrive as item lists in handleItems, and it sends
     * no analytics.
     */
    override fun handleCorrect(correct: PageBo) { }

    override fun sendAnalytics(pageBo: PageBo) { }

    fun getNewsState(): LiveData<ScreenState<NewsComponentsState>> {
        if (!::state.isInitialized)
            state = MutableLiveData()
        return state
    }

    fun requestComponents(url: String) {
        newsDomainBridge.requestNewsComponents(this, {
            it.either({ failure -> handleError(failure, url) }, ::handleItems)
        }, url)
        state.value = ScreenState.Loading
    }

    fun handleItems(items: List<ItemBo>) {
        val voItemList = items.boToVoItemList()
        val tipoVo = TypeVo("Módulo 4-4-4", "TY_CO_LAYV4")
        // With an empty list the component is still rendered, with a null id and an empty item
        // list; otherwise the first item's id names the component.
        val component = ComponentVo(null, null, null, null, items.firstOrNull()?.id, voItemList, null, null, null, null, null, null, null, type = tipoVo)
        state.value = ScreenState.Render(NewsComponentsState.ShowComponents(listOf(component)))
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value = ScreenState.Render(NewsComponentsState.ShowError(failureBo.boToVoFailure()))
    }

}
