/*
 * Declares the results filter list's view type. Item1 gives the base item type 1 and stays open so
 * row models can subclass it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemResultsFilterViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class ResultsFilterViewType(val type: Int) {
        TYPE_ONE_SECTION(1)
    }

    open class Item1 : ItemResultsFilterViewType(ResultsFilterViewType.TYPE_ONE_SECTION.type)

}
