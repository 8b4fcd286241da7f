/*
 * Loads the list of dioceses through the domain bridge and exposes progress and results to the
 * view as LiveData screen states. Calling requestDioceses sets Loading, and the bridge callback
 * replaces it with a Render holding either a converted failure or the converted dioceses. The
 * diocesesState getter lazily creates the backing LiveData, which requestDioceses writes to
 * directly, so the view reads diocesesState first.
 */
package es.melrevex.group.presentationlayer.feature.dioceses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DiocesesBo
import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoDioceses
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.dioceses.state.DiocesesState
import es.melrevex.group.presentationlayer.feature.dioceses.state.DiocesesState.ShowDioceses
import es.melrevex.group.presentationlayer.feature.dioceses.state.DiocesesState.ShowError

class DiocesesViewModel: BaseMvvmViewModel<DiocesesDomainLayerBridge, DiocesesState>() {

    private val diocesesBridge: DiocesesDomainLayerBridge by lazy { domainLayerBridge as DiocesesDomainLayerBridge }

    override fun getDomainLayerBridgeId(): String = "diocesesBridge"

    /**
     * Stays uninitialized until diocesesState is first read; every write below goes through this
     * field.
     */
    private lateinit var state: MutableLiveData<ScreenState<DiocesesState>>
    val diocesesState: LiveData<ScreenState<DiocesesState>>
        get() {
            if (!::state.isInitialized) state = MutableLiveData()
            return state
        }

    // -- Requests ---------------------------------------------------------------------------------
    internal fun requestDioceses() {
        diocesesBridge.requestDioceses(this) { it.either(::handleFailure, ::handleCurrentDioceses) }
        state.value = ScreenState.Loading
    }

    // -- Responses --------------------------------------------------------------------------------
    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Success branch: converts the domain dioceses to view objects before wrapping them in
     * ShowDioceses.
     */
    private fun handleCurrentDioceses(dioceses: DiocesesBo) {
        state.value = ScreenState.Render(ShowDioceses(dioceses.boToVoDioceses()))
    }
}
