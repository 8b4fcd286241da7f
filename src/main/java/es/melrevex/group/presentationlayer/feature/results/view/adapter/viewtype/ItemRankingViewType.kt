/*
 * Sets the view type for ranking list items, which TeamAlertsViewHolder binds. Item1 supplies type
 * 1 to the base item.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemRankingViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class RankingViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemRankingViewType(RankingViewType.TYPE_ONE_SECTION.type)

}
