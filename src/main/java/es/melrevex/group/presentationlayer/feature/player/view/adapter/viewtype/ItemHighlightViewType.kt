/*
 * Recycler item whose view type is fixed at construction; the nested enum gives bulletin rows type
 * 1 and media rows type 2.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

open class ItemHighlightViewType(viewType: Int): BaseViewTypeItem(viewType) {

    enum class HighlightViewType(val type : Int) {
        TYPE_BULLETIN(1),
        TYPE_MEDIA(2),
    }

}
