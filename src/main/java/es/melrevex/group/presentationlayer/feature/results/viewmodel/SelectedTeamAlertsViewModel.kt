/*
 * Loads and edits a team's alert settings. Both requests post Loading and then call the alerts
 * bridge, whose either result goes to a failure handler or a success handler. A successful change
 * is not rendered directly. If its status contains ok, the alerts are fetched again, so the view
 * renders the freshly loaded list. Otherwise the response message is shown as an error.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.FailureBo.ErrorMessage
import es.melrevex.group.domainlayer.domain.SelectedTeamAlertsBo
import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.base.ScreenState.Loading
import es.melrevex.group.presentationlayer.base.ScreenState.Render
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoSelectedTeamAlertsRecycler
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.state.SelectedTeamAlertsState
import es.melrevex.group.presentationlayer.feature.results.view.state.SelectedTeamAlertsState.ShowAlerts
import es.melrevex.group.presentationlayer.feature.results.view.state.SelectedTeamAlertsState.ShowError

class SelectedTeamAlertsViewModel : BaseMvvmViewModel<SelectedTeamAlertsDomainLayerBridge, SelectedTeamAlertsState>() {

    override fun getDomainLayerBridgeId(): String = "selectedTeamAlertsDomainLayerBridge"

    private val selectedTeamBridge by lazy { domainLayerBridge as SelectedTeamAlertsDomainLayerBridge }

    /**
     * Created eagerly, so requests can write to it whether or not selectedTeamState has been read.
     */
    private val state = MutableLiveData<ScreenState<SelectedTeamAlertsState>>()

    val selectedTeamState: LiveData<ScreenState<SelectedTeamAlertsState>>
        get() = state

    internal fun requestTeamAlerts(teamId: String, token: String) {

        state.value = Loading

        selectedTeamBridge.requestSelectedTeamAlerts(this, {
            it.either(::handleFailure, ::handleTeamAlerts)
        }, teamId, token)

    }

    /**
     * Only enabled alerts are sent, as their keys joined by commas: keys a, b and c with b
     * disabled give "a,c". teamId and token are carried into the success handler so the follow-up
     * fetch can reuse them.
     */
    internal fun setTeamAlerts(teamId: String, alerts: List<SelectedTeamAlertsRecyclerVo>, token: String) {

        val teamAlerts = alerts.filter { it.enabled }.joinToString(",") { it.key }

        state.value = Loading
        selectedTeamBridge.requestSetTeamAlerts(this, {
            it.either(::handleFailure, { changeTeamAlertsResponse ->
                handleChangeAlertsResponse(changeTeamAlertsResponse, teamId, token)
            })
        }, teamId, teamAlerts, token)
    }

    //Handlers
    private fun handleTeamAlerts(selectedTeamAlerts: SelectedTeamAlertsBo) {
        state.value = Render(ShowAlerts(boToVoSelectedTeamAlertsRecycler(selectedTeamAlerts)))
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = Render(ShowError(failureBo.boToVoFailure()))
    }

    /**
     * The status check is a case-sensitive substring match. A non-matching status has its message
     * wrapped in ErrorMessage, so it renders through the same ShowError path as bridge failures.
     */
    private fun handleChangeAlertsResponse(response: ChangeTeamAlertsResponseBo, teamId: String, token: String) {
        if(response.status.contains("ok"))
            requestTeamAlerts(teamId, token)
        else
            handleFailure(ErrorMessage(response.message))
    }
}
