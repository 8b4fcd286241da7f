/*
 * Lists the actions a match list row can raise: a click, or an alarm switched on or off, each
 * carrying the row's MatchVo.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.MatchVo
import es.sdos.component.recyclercomponent.ActionView

sealed class MatchActionView : ActionView() {
    data class ItemClickAction(val itemVo: MatchVo) : MatchActionView()

    data class NotifyAlarmOnAction(val itemVo: MatchVo) : MatchActionView()

    data class NotifyAlarmOffAction(val itemVo: MatchVo) : MatchActionView()

    object None : MatchActionView()
}
