/*
 * Fetches one bishop's details through the domain bridge and publishes the outcome as screen
 * states over LiveData. A request starts the bridge call with the bishop's URL and marks the state
 * Loading. The Either result later becomes a rendered ShowError or a rendered ShowBishopDetails,
 * each mapped from business objects to view objects. The state holder is only created by reading
 * bishopDetailState, so that read must come before any request.
 */
package es.melrevex.group.presentationlayer.feature.bishop_details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BishopDetailBo
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoBishopDetails
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.bishop_details.view.state.BishopDetailsState
import es.melrevex.group.presentationlayer.feature.bishop_details.view.state.BishopDetailsState.ShowBishopDetails
import es.melrevex.group.presentationlayer.feature.bishop_details.view.state.BishopDetailsState.ShowError

class BishopDetailsViewModel: BaseMvvmViewModel<BishopDetailsDomainLayerBridge, BishopDetailsState>() {

    /**
     * The cast from the base class's bridge runs once, on first use, and throws if the bridge is
     * of another type.
     */
    private val bishopDetailsBridge by lazy { domainLayerBridge as BishopDetailsDomainLayerBridge }

    private lateinit var state: MutableLiveData<ScreenState<BishopDetailsState>>

    val bishopDetailState: LiveData<ScreenState<BishopDetailsState>>
        get() {
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    override fun getDomainLayerBridgeId(): String = "bishopDetailsBridge"

    internal fun requestBishopDetails(bishopUrl: String) {
        bishopDetailsBridge.requestBishopDetails(bishopUrl, this) {
            // The failure goes to handleFailure and the details go to handleDetails. Both write
            // state.value, which LiveData allows only on the main thread.
            either -> either.either(::handleFailure, ::handleDetails)
        }
        state.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(ShowError(failureBo.boToVoFailure()))
    }

    private fun handleDetails(bishopDetails: BishopDetailBo) {
        state.value = ScreenState.Render(ShowBishopDetails(bishopDetails.boToVoBishopDetails()))
    }
}
