/*
 * Requests quiniela data through the domain bridge and publishes the outcome to the view as screen
 * states. A request posts Loading, then the bridge result goes to the failure handler, which
 * renders an error, or to the success handler, which converts and renders the quiniela and resets
 * the displayed round.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.QuinielaBo
import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoQuiniela
import es.melrevex.group.presentationlayer.feature.quiniela.view.state.QuinielaState

class QuinielaViewModel: BaseMvvmViewModel<QuinielaDomainLayerBridge, QuinielaState>() {

    private val quinielaBridge: QuinielaDomainLayerBridge by lazy {
        domainLayerBridge as QuinielaDomainLayerBridge
    }

    /**
     * Created only by the quinielaState getter, so that getter must be read before requestQuiniela
     * or a result handler writes here, or access throws.
     */
    private lateinit var state: MutableLiveData<ScreenState<QuinielaState>>

    val quinielaState: LiveData<ScreenState<QuinielaState>>
        get() {
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    var currentDisplayedRound: Int = 0

    /**
     * Return the identifier domain layer bridge.
     *
     * @return String
     */
    override fun getDomainLayerBridgeId(): String {
        return "quinielaDomainLayerBridge"
    }

    internal fun requestQuiniela(round: String = "") {
        // The either call sends failures to handleFailure and successes to handleQuiniela.
        quinielaBridge.requestQuiniela(this, { it.either(this::handleFailure, this::handleQuiniela) }, round)
        state.value = ScreenState.Loading
    }

    internal fun nextRound() {
        // Both step methods change only the counter, with no bounds check and no new request.
        currentDisplayedRound++
    }

    internal fun previousRound() {
        currentDisplayedRound--
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(QuinielaState.ShowError(failureBo.boToVoFailure()))
    }

    private fun handleQuiniela(quiniela: QuinielaBo?) {
        // A null result leaves state unchanged.
        quiniela?.let {
            // Parses the fetched round, so "12" gives 12; a missing quiniela or round gives 0.
            currentDisplayedRound = it.quiniela?.round?.toInt() ?: 0
            state.value = ScreenState.Render(QuinielaState.ShowQuiniela(it.boToVoQuiniela()))
        }
    }
}
