/*
 * Closed set of team alerts list actions: a click carrying its TeamItemVo, or None, a single
 * object with no data.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.TeamItemVo
import es.sdos.component.recyclercomponent.ActionView

sealed class TeamAlertsActionView : ActionView(){
    data class ItemClickAction(
            val team: TeamItemVo
    ) : TeamAlertsActionView()

    object None : TeamAlertsActionView()
}
