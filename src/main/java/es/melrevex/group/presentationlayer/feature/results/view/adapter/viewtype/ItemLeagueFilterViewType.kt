/*
 * Defines the league filter list's view type. Item1 reports type 1 through the base item and is
 * open so row models can extend it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemLeagueFilterViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class FilterLeagueViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemLeagueFilterViewType(FilterLeagueViewType.TYPE_ONE_SECTION.type)

}
