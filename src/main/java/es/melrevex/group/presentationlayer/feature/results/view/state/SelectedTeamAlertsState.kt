/*
 * Sealed states for a selected team's alerts: ShowAlerts holds a non-null list of rows, while
 * ShowError's failure may be null, so whoever reads it must handle null.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo

sealed class SelectedTeamAlertsState : BaseState() {
    internal class ShowAlerts(val alerts: List<SelectedTeamAlertsRecyclerVo>) : SelectedTeamAlertsState()
    internal class ShowError(val error: FailureVo?) : SelectedTeamAlertsState()
}
