/*
 * Drives the programming screen: on construction it asks the programming bridge for its page, and
 * the result becomes a render state on one LiveData. Success goes through handleCorrect and
 * failure through handleError, tagged "request_programming". Each calls the base class first and
 * then posts ShowProgramming or ShowError. The view gets the LiveData from getProgrammingState,
 * which also creates it.
 */
package es.melrevex.group.presentationlayer.feature.programming.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.ProgramingBo
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoPrograming
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.programming.view.state.ProgrammingState

class ProgrammingViewModel : BaseMvvmViewModelRender<ProgrammingDomainLayerBridge, ProgrammingState>() {

    /**
     * Created only in getProgrammingState, yet handleCorrect and handleError write to it, so it
     * has to exist before a result is delivered.
     */
    private lateinit var state: MutableLiveData<ScreenState<ProgrammingState>>

    /**
     * Lazy, so the cast of the base class bridge runs on first use and throws ClassCastException
     * if another bridge type was supplied.
     */
    private val programmingBridge: ProgrammingDomainLayerBridge by lazy {
        domainLayerBridge as ProgrammingDomainLayerBridge
    }

    fun requestProgramming() {
        programmingBridge.requestProgramming(this) {
            it.either({ failure -> handleError(failure, "request_programming") }, ::handleCorrect)
        }
    }

    /**
     * Pages that are not ProgramingBo still reach the base class but post no state.
     */
    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? ProgramingBo)?.let { list ->
            state.value = ScreenState.Render(ProgrammingState.ShowProgramming(list.boToVoPrograming()))
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value = ScreenState.Render(ProgrammingState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Repeated calls return the same instance, so all observers share one stream.
     */
    fun getProgrammingState(): LiveData<ScreenState<ProgrammingState>>{
        if (!::state.isInitialized){
            state = MutableLiveData()
        }
        return state
    }

    override fun getDomainLayerBridgeId() = "programmingDomaingBridge"

    /**
     * Only ProgramingBo pages report a served screen; other page types send nothing.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? ProgramingBo)?.let { bo ->
            firebaseManager.screenServed(bo.id, bo.name, bo.contentUrl, bo.contentApiUrl, bo.type, bo.analyticsVars)
        }
    }

    init {
        requestProgramming()
    }
}
