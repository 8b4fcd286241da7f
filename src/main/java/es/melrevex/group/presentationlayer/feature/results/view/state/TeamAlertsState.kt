/*
 * Sealed states for the team list; both cases are data classes, so equality compares their
 * payloads, and both the team list and the failure may be null.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.TeamItemVo

sealed class TeamAlertsState : BaseState() {
    internal data class ShowTeams(val teams: List<TeamItemVo>?) : TeamAlertsState()
    internal data class ShowError(val error: FailureVo?) : TeamAlertsState()
}
