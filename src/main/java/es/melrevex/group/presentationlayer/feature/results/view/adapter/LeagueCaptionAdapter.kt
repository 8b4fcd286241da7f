/*
 * Shows legend entries in a RecyclerView, and each row is drawn by LeagueCaptionViewHolder.
 * updateData diffs the incoming list against a copy of the current one. It then replaces the
 * contents of the shared itemList and dispatches the diff, so rows change one by one instead of
 * the whole list rebinding.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.LegendItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.LeagueCaptionViewHolder

class LeagueCaptionAdapter(val itemList: MutableList<LegendItemVo>) :
    RecyclerView.Adapter<LeagueCaptionViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LeagueCaptionViewHolder(parent)

    override fun onBindViewHolder(holder: LeagueCaptionViewHolder, position: Int) =
        holder.onBind(itemList[position])


    fun updateData(items: List<LegendItemVo>) {
        // The diff is computed while itemList still holds the old entries, and the copy from
        // toList stays the same after the list is cleared below.
        val diffResult = DiffUtil.calculateDiff(
            LeagueCaptionDiffUtilCallback(
                items,
                itemList.toList()
            )
        )
        itemList.clear()
        itemList.addAll(items)
        // Dispatch must come after addAll so that getItemCount already matches the new size when
        // the change notifications arrive.
        diffResult.dispatchUpdatesTo(this)
    }

    class LeagueCaptionDiffUtilCallback(
        private val new: List<LegendItemVo>,
        private val old: List<LegendItemVo>
    ) : BaseUtilCallback<LegendItemVo>(new, old) {

        /**
         * Entries with equal pos are one row; for example, old pos 3 and new pos 3 is a change,
         * not a removal and an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].pos == new[newItemPosition].pos
        }

    }
}
