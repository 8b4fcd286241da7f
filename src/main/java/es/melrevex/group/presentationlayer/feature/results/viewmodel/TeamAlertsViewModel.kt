/*
 * Loads the teams of a league through the domain bridge and publishes the outcome as screen state
 * for the view to observe. requestTeams passes the bridge a callback that splits the response with
 * either into the failure or the success handler. Each handler writes a ScreenState.Render into
 * the private MutableLiveData, which is exposed read-only as teamAlertsState. A null team list
 * produces no state update.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.TeamListBo
import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoTeamsAlerts
import es.melrevex.group.presentationlayer.feature.results.view.state.TeamAlertsState

class TeamAlertsViewModel : BaseMvvmViewModel<TeamAlertsDomainLayerBridge, TeamAlertsState>() {

    override fun getDomainLayerBridgeId(): String = "teamsAlertDomainLayerBridge"

    private val state = MutableLiveData<ScreenState<TeamAlertsState>>()
    val teamAlertsState: LiveData<ScreenState<TeamAlertsState>>
        get() = state

    /**
     * Resolved on first use by casting the base class's domainLayerBridge, so it throws a
     * ClassCastException if that bridge is another type.
     */
    private val teamBridge: TeamAlertsDomainLayerBridge by lazy { domainLayerBridge as TeamAlertsDomainLayerBridge }


    internal fun requestTeams(league: String) {
        teamBridge.requestTeams(this, { it.either(::handleFailure, ::handleTeams) }, league)
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(
            TeamAlertsState.ShowError(
                failureBo.boToVoFailure()
            )
        )
    }

    /**
     * Sorting runs before distinctBy, so when an id appears twice the entry whose display name
     * sorts first is kept.
     */
    private fun handleTeams(teams: TeamListBo?) {
        teams?.let {

            // Sorted by display name, keeping only the first team for each id
            val teams = it
                .boToVoTeamsAlerts()
                .team
                .sortedBy { it.nameShow }
                .distinctBy { it.id }

            state.value = ScreenState.Render(TeamAlertsState.ShowTeams(teams))
        }
    }


}
