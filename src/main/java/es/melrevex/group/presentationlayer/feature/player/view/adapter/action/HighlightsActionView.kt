/*
 * Lists every action the highlights list can report: a plain click or a share click, each carrying
 * either a highlight item or a bulletin, plus two actions with no payload.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter.action

import es.melrevex.group.presentationlayer.domain.BoletinVo
import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType
import es.sdos.component.recyclercomponent.ActionView

sealed class HighlightsActionView : ActionView() {

    data class ItemContentClickAction(val highlight: ItemHighlightViewType) : HighlightsActionView()

    data class ItemContentShareClickAction(val highlight: ItemHighlightViewType) : HighlightsActionView()

    data class ItemBulletinClickAction(val bulletin: BoletinVo) : HighlightsActionView()

    data class ItemBulletinShareClickAction(val bulletin: BoletinVo) : HighlightsActionView()

    /**
     * Being an object, this action carries no data, and every use is the same instance.
     */
    object ShowLogActionPodcast : HighlightsActionView()

    object None : HighlightsActionView()
}
