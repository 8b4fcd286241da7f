/*
 * Defines the actions a goal filter row can report: a click carrying its GoalFilter, or None for
 * no action.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview

import es.melrevex.group.presentationlayer.domain.GoalFilter
import es.sdos.component.recyclercomponent.ActionView

sealed class GoalFilterActionView : ActionView() {

    data class ItemClickAction (val filter: GoalFilter) : GoalFilterActionView()

    object None : GoalFilterActionView()
}
