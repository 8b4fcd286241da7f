/*
 * Gives match list items one view type. Item1 passes type 1 to the base item, and row models can
 * extend it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemMatchViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class MatchViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemMatchViewType(MatchViewType.TYPE_ONE_SECTION.type)

}
