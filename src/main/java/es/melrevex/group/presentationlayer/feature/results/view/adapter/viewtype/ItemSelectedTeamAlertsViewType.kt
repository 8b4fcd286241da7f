/*
 * Declares the view type for the selected-team alerts list, which SelectedTeamAlertsViewHolder
 * binds. Item1 gives the base item type 1 and is open to extension.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemSelectedTeamAlertsViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class SelectedTeamAlertsViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }
    open class Item1 : ItemSelectedTeamAlertsViewType(SelectedTeamAlertsViewType.TYPE_ONE_SECTION.type)

}
