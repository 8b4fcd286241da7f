/*
 * Lists teams for alert settings in a RecyclerView with a single row layout and holder. updateData
 * swaps the contents of the adapter's mutable list in place, then dispatches a DiffUtil result so
 * only changed rows update. The nested callback matches rows by team id. Unlike the selected
 * alerts adapter, this one leaves the view type to the base adapter.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.TeamItemVo
import es.melrevex.group.presentationlayer.feature.results.TeamVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.TeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.TeamAlertsViewHolder
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class TeamAlertsAdapter(
    itemList: MutableList<ItemRankingViewType>?,
    callback: (TeamAlertsActionView) -> Unit
) : BaseViewTypeAdapter<ItemRankingViewType, BaseViewTypeHolder<ItemRankingViewType, TeamAlertsActionView>, TeamAlertsActionView>(
    itemList,
    callback
) {

    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemRankingViewType, TeamAlertsActionView> =
        TeamAlertsViewHolder(view)

    override fun getLayoutResourceIdByViewType(viewType: Int): Int =
        R.layout.item_teams_alerts

    fun updateData(items: List<TeamItemVo>) {
        this.itemList?.let {
            // The toList snapshot is taken before clear so the old side of the diff survives. A
            // null itemList means nothing is updated or dispatched.
            val differ = DiffUtil.calculateDiff(TeamAlertsDiffUtilCallback(items, it.toList()))
            it.clear()
            it.addAll(items)
            differ.dispatchUpdatesTo(this@TeamAlertsAdapter)
        }
    }

    class TeamAlertsDiffUtilCallback(
        private val new: List<ItemRankingViewType>,
        private val old: List<ItemRankingViewType>
    ) : BaseUtilCallback<ItemRankingViewType>(new, old) {

        /**
         * An item that is not a TeamVo gives a null id, so two non-team items compare as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (old[oldItemPosition] as? TeamVo)?.id == (new[newItemPosition] as? TeamVo)?.id
    }
}
