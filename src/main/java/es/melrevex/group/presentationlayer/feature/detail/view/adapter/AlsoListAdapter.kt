/*
 * Shows ItemSearchViewType items in the item_detail_news_also row layout through
 * AlsoListViewHolder, handing the list and the SearchActionView callback unchanged to
 * BaseViewTypeAdapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.AlsoListViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Also list adapter.
 *
 * @param componentList
 * @param callback
 * @constructor
 */
class AlsoListAdapter(componentList: MutableList<ItemSearchViewType>?, callback: (SearchActionView) -> Unit) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>,
        SearchActionView>(componentList, callback) {

    /**
     * Every viewType gets an AlsoListViewHolder, so items of different types still share one
     * holder class.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> = AlsoListViewHolder(view)

    /**
     * The layout ignores viewType too, so this and getHolder have to change together if a second
     * row design is added.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int = R.layout.item_detail_news_also
}
