/*
 * Fetches team alerts for a token through a domain bridge found by its id string and publishes the
 * outcome as screen state. requestMyTeamsAlerts hands the token and a callback to the bridge. The
 * callback splits the either result: a failure becomes an error state, and a success becomes the
 * converted alerts list. Both branches write into one LiveData, which is exposed read-only.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.domain.MyTeamAlertsBo
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoTeamAlertsRecycler
import es.melrevex.group.presentationlayer.feature.results.view.state.MyTeamAlertsState

class MyTeamAlertsViewModel : BaseMvvmViewModel<MyTeamAlertsDomainLayerBridge, MyTeamAlertsState>(){
    override fun getDomainLayerBridgeId(): String = "myTeamsAlertsDomainLayerBridge"

    /**
     * The cast is deferred until first use instead of running at construction.
     */
    private val myTeamAlertsBridge by lazy { domainLayerBridge as MyTeamAlertsDomainLayerBridge }
    private val state = MutableLiveData<ScreenState<MyTeamAlertsState>>()

    fun getMyTeamAlertsState() : LiveData<ScreenState<MyTeamAlertsState>> = state

    /**
     * Nothing is emitted before the callback fires, so observers see no loading state.
     */
    internal fun requestMyTeamsAlerts(token: String) {
        myTeamAlertsBridge.requestMyTeamAlerts(
            scope = this,
            onResult = { eitherBo ->
                eitherBo.either(
                    ::handleFailure,
                    ::handleResponse
                )
            },
            token
        )
    }

    private fun handleFailure(failure : FailureBo) {
        state.value = ScreenState.Render(MyTeamAlertsState.ShowError(failure.boToVoFailure()))
    }

    private fun handleResponse(myTeamAlertsBo: MyTeamAlertsBo) {
        state.value = ScreenState.Render(MyTeamAlertsState.ShowMyTeamAlerts(myTeamAlertsBo.boToVoTeamAlertsRecycler()))
    }
}
