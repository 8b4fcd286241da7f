/*
 * Shows search results in a RecyclerView, binding every item with SearchViewHolder over one layout
 * whatever the view type. updateData replaces the list contents in place. It uses a DiffUtil
 * callback that matches items by SearchItemVo id, so only changed rows are updated. Holder actions
 * reach the callback passed to the constructor.
 */
package es.melrevex.group.presentationlayer.feature.search.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.holder.SearchViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SearchAdapter(
    itemList: MutableList<ItemSearchViewType>,
    callback: ((SearchActionView) -> Unit)
) :
    BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>, SearchActionView>(
        itemList,
        callback
    ) {

    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> {
        return SearchViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_news_3
    }

    fun updateData(searchItems: List<SearchItemVo>?) {

        // A null result list leaves the current items and the display untouched.
        searchItems?.let { data ->

            itemList?.let {
                // The diff runs against a copy of the current list taken before it is cleared,
                // because clearing first would leave the old side empty.
                val diffResult =
                    DiffUtil.calculateDiff(
                        SearchDiffUtilCallback(
                            data,
                            it.toList()
                        )
                    )
                it.clear()
                it.addAll(data)
                // Dispatch happens only after the list is replaced, so the adapter's item count
                // already matches the new side of the diff.
                diffResult.dispatchUpdatesTo(this)

            }
        }
    }


    class SearchDiffUtilCallback(
        private var new: List<ItemSearchViewType>,
        private var old: List<ItemSearchViewType>
    ) : BaseUtilCallback<ItemSearchViewType>(new, old) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items that are not SearchItemVo both yield null ids, so any two of them count as the
            // same item.
            return (old[oldItemPosition] as? SearchItemVo)?.id == (new[newItemPosition] as? SearchItemVo)?.id
        }
    }
}
