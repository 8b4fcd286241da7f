/*
 * Shows quiniela lines in a RecyclerView, every row using the item_quiniela layout and
 * QuinielaViewHolder, with row actions passed to the callback. updateData swaps in a new list and
 * lets DiffUtil update only the rows that changed, matching rows by match id.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.QuinielaLineVo
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.actionview.QuinielaActionView
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewholder.QuinielaViewHolder
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewtype.ItemQuinielaViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class QuinielaAdapter(itemList: MutableList<ItemQuinielaViewType>?, callback: (QuinielaActionView) -> Unit) :
    BaseViewTypeAdapter<ItemQuinielaViewType, BaseViewTypeHolder<ItemQuinielaViewType, QuinielaActionView>, QuinielaActionView>(
        itemList,
        callback
    ) {

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemQuinielaViewType, QuinielaActionView> =
        QuinielaViewHolder(view)

    override fun getLayoutResourceIdByViewType(viewType: Int): Int =
        R.layout.item_quiniela

    /**
     * Does nothing if items is null or the adapter has no backing list. The old list is copied
     * before diffing because that same list is then cleared and refilled. Updates are dispatched
     * only after the refill, so the adapter's item count agrees with the diff.
     */
    fun updateData(items: MutableList<QuinielaLineVo>?) {
        items?.let {
            getItemList()?.let { oldList ->
                DiffUtil.calculateDiff(QuinielaDiffUtilCallback(items, oldList.toList())).also { result ->
                    oldList.clear()
                    oldList.addAll(items)
                    result.dispatchUpdatesTo(this)
                }
            }
        }
    }

    class QuinielaDiffUtilCallback(new: List<ItemQuinielaViewType>, old: List<ItemQuinielaViewType>) : BaseUtilCallback<ItemQuinielaViewType>(
        new,
        old
    ){
        private val newList = new
        private val oldList = old
        /**
         * Rows are the same item when their matchId values are equal; two rows that are not
         * QuinielaLineVo both give null and so count as the same.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (oldList[oldItemPosition] as? QuinielaLineVo)?.matchId == (newList[newItemPosition] as? QuinielaLineVo)?.matchId
    }
}
