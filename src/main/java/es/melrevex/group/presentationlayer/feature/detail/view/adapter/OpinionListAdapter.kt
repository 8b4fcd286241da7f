/*
 * Displays opinion items, each bound by an OpinionListViewHolder on the item_detail_news_opinion
 * layout regardless of view type. updateData computes a DiffUtil diff between the incoming list
 * and a copy of the current itemList, replaces itemList's contents in place, and then dispatches
 * the changes to this adapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.OpinionListViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class OpinionListAdapter(
    componentList: MutableList<ItemSearchViewType>?,
    callback: (SearchActionView) -> Unit
) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>, SearchActionView>(
    componentList,
    callback
) {

    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> {
        return OpinionListViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int) =
        R.layout.item_detail_news_opinion

    /**
     * Does nothing when components or the base adapter's itemList is null, while an empty
     * components list removes every row. For example, old [A, B] and new [B, C] give a removal of
     * A and an insertion of C, with B kept.
     */
    fun updateData(components: List<ItemSearchViewType>?) {
        components?.let { list ->
            itemList?.let {
                // toList() snapshots the old contents before clear() empties the same list that
                // the diff compares against.
                val diffResult = DiffUtil.calculateDiff(DescriptionDiffUtilCallback(list, it.toList()))
                it.clear()
                it.addAll(list)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Has the same name and body as the callback nested in DescriptionAdapter but is a separate
     * class; the new list comes first and the old list second.
     */
    class DescriptionDiffUtilCallback(
        private val new: List<ItemSearchViewType>,
        private val old: List<ItemSearchViewType>
    ) : BaseUtilCallback<ItemSearchViewType>(new, old) {

        /**
         * Identity is decided by equals alone, so an edited item is treated as removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition] == new[newItemPosition]
        }
    }
}
