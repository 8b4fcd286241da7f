/*
 * Defines the actions a goal playlist row can report to its callback: a click or a share, each
 * carrying the GoalVo, or None.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview

import es.melrevex.group.presentationlayer.domain.GoalVo
import es.sdos.component.recyclercomponent.ActionView

sealed class GoalPlaylistActionView : ActionView() {

    data class ItemClickAction (val goal: GoalVo) : GoalPlaylistActionView()
    data class ItemShareAction (val goal: GoalVo) : GoalPlaylistActionView()

    object None : GoalPlaylistActionView()
}
