/*
 * Drives the diocese details screen by asking the domain bridge for one diocese's details and
 * publishing the outcome as LiveData screen states. A request first sets Loading, and the bridge's
 * callback maps its result to an error or a details Render, converting domain objects to view
 * objects on the way. The LiveData is created by the dioceseDetailState getter, so the view must
 * read that property before calling requestDioceseDetails.
 */
package es.melrevex.group.presentationlayer.feature.diocese_details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoDioceseDetails
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.diocese_details.view.state.DioceseDetailsState
import es.melrevex.group.presentationlayer.feature.diocese_details.view.state.DioceseDetailsState.ShowDioceseDetails
import es.melrevex.group.presentationlayer.feature.diocese_details.view.state.DioceseDetailsState.ShowError

class DioceseDetailsViewModel: BaseMvvmViewModel<DioceseDetailsDomainLayerBridge, DioceseDetailsState>() {

    /**
     * Cast once, on first use, from the base class's generic bridge to this feature's bridge type.
     */
    private val dioceseDetailsBridge: DioceseDetailsDomainLayerBridge
        by lazy { domainLayerBridge as DioceseDetailsDomainLayerBridge }

    override fun getDomainLayerBridgeId(): String = "dioceseDetailsBridge"

    private lateinit var state: MutableLiveData<ScreenState<DioceseDetailsState>>
    val dioceseDetailState: LiveData<ScreenState<DioceseDetailsState>>
        get() {
            if (!::state.isInitialized) state = MutableLiveData()
            return state
        }

    // -- Requests ---------------------------------------------------------------------------------
    internal fun requestDioceseDetails(dioceseUrl: String) {
        // Passes this ViewModel along with the URL; either sends a FailureBo to handleFailure and
        // a DioceseDetailsBo to handleDetails.
        dioceseDetailsBridge.requestDioceseDetails(dioceseUrl, this) { it.either(::handleFailure, ::handleDetails) }
        state.value = ScreenState.Loading
    }

    // -- Responses --------------------------------------------------------------------------------
    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(ShowError(failureBo.boToVoFailure()))
    }

    private fun handleDetails(dioceseDetails: DioceseDetailsBo) {
        state.value = ScreenState.Render(ShowDioceseDetails(dioceseDetails.boToVoDioceseDetails()))
    }
}
