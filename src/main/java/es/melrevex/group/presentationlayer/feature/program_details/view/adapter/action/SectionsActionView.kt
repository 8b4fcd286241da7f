/*
 * Defines the events a sections list row can report: a tap on a LinkVo, a log request, or no
 * action.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action

import es.melrevex.group.presentationlayer.domain.LinkVo
import es.sdos.component.recyclercomponent.ActionView

sealed class SectionsActionView : ActionView() {
    data class ItemContentActionSections(val item: LinkVo) : SectionsActionView()
    object ShowLogActionMenu : SectionsActionView()
    object None : SectionsActionView()
}
