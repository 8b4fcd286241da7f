/*
 * Shows related items in a list where every row uses the same layout and the same holder type.
 * updateData replaces the adapter's list and tells the RecyclerView only what changed, by
 * comparing a copy of the old items with the new ones through DescriptionDiffUtilCallback.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.RelatedListViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

@Suppress("NAME_SHADOWING")
class RelatedListAdapter(
    componentList: List<ItemSearchViewType>?,
    callback: ((SearchActionView) -> Unit)
) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>, SearchActionView>(componentList, callback) {

    /**
     * The viewType argument is ignored, so every position gets a RelatedListViewHolder.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> =
        RelatedListViewHolder(view)

    /**
     * Every row uses this one layout, matching the single holder type from getHolder.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_detail_news_list
    }

    /**
     * The diff must be computed before the list is changed, and dispatched after it, so that
     * RecyclerView's notifications match the data it then reads.
     */
    fun updateData(components: List<ItemSearchViewType>?) {
        // A null argument leaves the list and the screen unchanged.
        val newItems = components ?: return
        // If the adapter holds no list yet, the new items are dropped rather than stored.
        val oldItems = itemList ?: return
        // oldItems.toList() takes a snapshot, because oldItems is cleared just below and the
        // callback would otherwise compare the new items with themselves.
        val diffResult = DiffUtil.calculateDiff(
            DescriptionDiffUtilCallback(
                newItems, oldItems.toList()
            )
        )
        oldItems.clear()
        oldItems.addAll(newItems)
        // For example, going from [A, B] to [A, C, B] dispatches one insertion at position 1
        // instead of a full redraw.
        diffResult.dispatchUpdatesTo(this)
    }


    /**
     * The constructor takes the new list first and the old list second, and passes them to the
     * base class in that same order.
     */
    class DescriptionDiffUtilCallback(
        private val newItems: List<ItemSearchViewType>,
        private val oldItems: List<ItemSearchViewType>
    ) : BaseUtilCallback<ItemSearchViewType>(newItems, oldItems) {
        /**
         * Items match by equals, so an item whose content changed counts as a different item: a
         * removal plus an insertion, not an update in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
