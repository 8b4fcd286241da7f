/*
 * Closed set of ranking list actions: a click carrying its TeamVo, or the data-free None object.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.TeamVo
import es.sdos.component.recyclercomponent.ActionView

sealed class RankingActionView : ActionView() {
    data class ItemClickAction(val itemVo: TeamVo) : RankingActionView()

    object None : RankingActionView()
}
