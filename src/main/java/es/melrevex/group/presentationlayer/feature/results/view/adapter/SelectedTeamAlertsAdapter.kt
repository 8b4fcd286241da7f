/*
 * Shows the selected team alerts in a RecyclerView. Every row uses one layout and one holder,
 * while each row's type enum ordinal still serves as its view type. updateData replaces the
 * contents of the adapter's mutable item list in place and then lets DiffUtil dispatch only the
 * changed rows. The nested callback matches rows by key. The list given to the constructor is the
 * same list that updateData later clears and refills.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.SelectedTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.SelectedTeamAlertsViewHolder
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemSelectedTeamAlertsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SelectedTeamAlertsAdapter(
    itemList: MutableList<ItemSelectedTeamAlertsViewType>?,
    callback: (SelectedTeamAlertsActionView) -> Unit
) : BaseViewTypeAdapter<ItemSelectedTeamAlertsViewType, BaseViewTypeHolder<ItemSelectedTeamAlertsViewType, SelectedTeamAlertsActionView>, SelectedTeamAlertsActionView>(
    itemList,
    callback
) {

    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemSelectedTeamAlertsViewType, SelectedTeamAlertsActionView> =
        SelectedTeamAlertsViewHolder(view)

    override fun getLayoutResourceIdByViewType(viewType: Int): Int =
        R.layout.item_selected_team_alerts

    /**
     * The cast is unchecked, so every item must be a SelectedTeamAlertsRecyclerVo or this throws
     * ClassCastException.
     */
    override fun getIdViewTypeByItem(item: ItemSelectedTeamAlertsViewType): Int =
        (item as SelectedTeamAlertsRecyclerVo).type.ordinal

    fun updateData(items: List<SelectedTeamAlertsRecyclerVo>) {
        this.itemList?.let {
            // The diff runs against a copy taken before clear, because clearing the live list
            // would also empty the old side of the comparison. When itemList is null, the update
            // is dropped and nothing is dispatched.
            val differ = DiffUtil.calculateDiff(SelectedTeamAlertsDiffUtil(items, it.toList()))
            it.clear()
            it.addAll(items)
            differ.dispatchUpdatesTo(this@SelectedTeamAlertsAdapter)
        }
    }

    class SelectedTeamAlertsDiffUtil(
        private val new: List<ItemSelectedTeamAlertsViewType>,
        private val old: List<ItemSelectedTeamAlertsViewType>
    ) : BaseUtilCallback<ItemSelectedTeamAlertsViewType>(new, old) {

        /**
         * An item that is not a SelectedTeamAlertsRecyclerVo yields a null key, so two such items
         * count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (old[oldItemPosition] as? SelectedTeamAlertsRecyclerVo)?.key ==
                    (new[newItemPosition] as? SelectedTeamAlertsRecyclerVo)?.key
    }
}
