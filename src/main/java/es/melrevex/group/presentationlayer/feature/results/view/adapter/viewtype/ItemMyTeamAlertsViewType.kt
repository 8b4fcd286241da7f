/*
 * Defines the my-team alerts list's view type. Item1 hands type 1 to the base item and is open for
 * row models to extend.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemMyTeamAlertsViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class MyTeamAlertsViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemMyTeamAlertsViewType(MyTeamAlertsViewType.TYPE_ONE_SECTION.type)

}
