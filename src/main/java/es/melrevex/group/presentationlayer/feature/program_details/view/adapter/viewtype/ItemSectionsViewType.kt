/*
 * Defines the section list's view types, where Item1 is the only row kind and carries code 1 from
 * SectionsViewType.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemSectionsViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    enum class SectionsViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemSectionsViewType(SectionsViewType.TYPE_ONE_SECTION.type)

}
