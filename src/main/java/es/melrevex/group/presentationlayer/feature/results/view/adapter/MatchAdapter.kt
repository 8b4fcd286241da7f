/*
 * Feeds match rows to a RecyclerView, inflating the same layout and MatchViewHolder for every view
 * type. updateData replaces the contents of the base adapter's item list in place. It lets
 * DiffUtil work out the row changes, pairing old and new rows by MatchVo id.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.MatchVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MatchActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.MatchViewHolder
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMatchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MatchAdapter(itemList: MutableList<ItemMatchViewType>?, callback: (MatchActionView) -> Unit) : BaseViewTypeAdapter<ItemMatchViewType, BaseViewTypeHolder<ItemMatchViewType, MatchActionView>, MatchActionView>(itemList, callback) {

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemMatchViewType, MatchActionView> {
        return MatchViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_match
    }

    /**
     * If the adapter was built with a null list, this call does nothing and the new matches are
     * not shown.
     */
    fun updateData(items: List<MatchVo>) {
        itemList?.let {
            // The diff runs on a toList copy taken before the live list is cleared; otherwise the
            // callback's old list would already be empty. Updates are dispatched only once the
            // list holds the new items, so the notified positions match the data.
            DiffUtil.calculateDiff(MatchDiffUtilCallback(items, it.toList())).also { diff ->
                it.clear()
                it.addAll(items)
                diff.dispatchUpdatesTo(this)
            }
        }
    }

    class MatchDiffUtilCallback(
        private val new: List<ItemMatchViewType>,
        private val old: List<ItemMatchViewType>
    ) : BaseUtilCallback<ItemMatchViewType>(new, old) {

        /**
         * Rows count as the same item when their MatchVo ids are equal. areContentsTheSame is not
         * overridden here, so BaseUtilCallback's version applies.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition].let { it as? MatchVo }?.id == new[newItemPosition].let { it as? MatchVo }?.id
    }
}
