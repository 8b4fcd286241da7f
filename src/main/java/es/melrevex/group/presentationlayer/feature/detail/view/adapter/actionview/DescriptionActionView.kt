/*
 * Lists the actions a description row can report to its callback: a content click carrying an
 * item, a log request, or no action.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.actionview

import es.melrevex.group.presentationlayer.domain.ItemDescriptionVo
import es.sdos.component.recyclercomponent.ActionView

sealed class DescriptionActionView : ActionView() {

    /**
     * The item can be null, so handlers must check it.
     */
    data class ItemContentClickAction(val itemVo: ItemDescriptionVo?) : DescriptionActionView()
    object ShowLogAction : DescriptionActionView()
    object None : DescriptionActionView()

}
