/*
 * Defines the row actions a quiniela list can report: no action, or a click carrying the tapped
 * line.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.actionview

import es.melrevex.group.presentationlayer.domain.QuinielaLineVo
import es.sdos.component.recyclercomponent.ActionView

sealed class QuinielaActionView : ActionView() {

    object None : QuinielaActionView()


    data class ItemClickAction(val itemVo: QuinielaLineVo) : QuinielaActionView()
}
