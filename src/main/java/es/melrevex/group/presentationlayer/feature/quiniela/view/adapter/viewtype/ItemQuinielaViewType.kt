/*
 * Declares the single view type, section type 1, that quiniela list items report to the recycler
 * adapter base.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemQuinielaViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    enum class QuinielaViewType(val type: Int) { TYPE_ONE_SECTION(1) }

    open class Item1 : ItemQuinielaViewType(QuinielaViewType.TYPE_ONE_SECTION.type)
}
