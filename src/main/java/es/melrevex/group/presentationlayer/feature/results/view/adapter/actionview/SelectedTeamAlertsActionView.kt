/*
 * Actions for the selected team alerts list, where both a row click and a header click carry an
 * enable flag.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo
import es.sdos.component.recyclercomponent.ActionView

sealed class SelectedTeamAlertsActionView : ActionView() {
    /**
     * Pairs one team with the flag, so one row's state can change alone.
     */
    data class ItemClickAction(
            val team: SelectedTeamAlertsRecyclerVo,
            val enable: Boolean
    ) : SelectedTeamAlertsActionView()

    /**
     * Carries only the flag and no team.
     */
    data class HeaderClickAction(
            val enable: Boolean
    ) : SelectedTeamAlertsActionView()

    object None : SelectedTeamAlertsActionView()
}
