/*
 * Sealed states for the team-alerts list: either a non-null list of alert rows or a non-null
 * failure, with both cases internal to the module.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.TeamAlertRecyclerVo

sealed class MyTeamAlertsState : BaseState() {
    internal class ShowMyTeamAlerts(val teamAlerts: List<TeamAlertRecyclerVo>) : MyTeamAlertsState()
    internal class ShowError(val error: FailureVo) : MyTeamAlertsState()
}
