/*
 * Row view types for the stations list, where each type carries its int code to the base item.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemStationsViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    /**
     * Open, so subclasses report view type 1.
     */
    open class Item1 : ItemStationsViewType(StationsViewType.TYPE_ONE_SECTION.type)

    enum class StationsViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }
}
