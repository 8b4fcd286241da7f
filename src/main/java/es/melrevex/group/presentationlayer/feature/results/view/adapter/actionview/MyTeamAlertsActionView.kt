/*
 * Gives the team alerts list one action carrying the clicked TeamAlertRecyclerVo, plus None, a
 * shared object with no data.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.TeamAlertRecyclerVo
import es.sdos.component.recyclercomponent.ActionView

sealed class MyTeamAlertsActionView : ActionView(){
    data class TeamClick(
            val team: TeamAlertRecyclerVo
    ) : MyTeamAlertsActionView()

    object None : MyTeamAlertsActionView()
}
