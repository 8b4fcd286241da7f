/*
 * Lists a team's alerts in a RecyclerView, using one layout and MyTeamAlertsViewHolder for every
 * view type. New data arrives through updateData, which overwrites the base adapter's mutable item
 * list. It then notifies the view of only the rows DiffUtil finds changed, keyed by
 * TeamAlertRecyclerVo id.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.TeamAlertRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MyTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.MyTeamAlertsViewHolder
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMyTeamAlertsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MyTeamAlertsAdapter(
    itemList: MutableList<ItemMyTeamAlertsViewType>?,
    callback: (MyTeamAlertsActionView) -> Unit
) : BaseViewTypeAdapter<ItemMyTeamAlertsViewType, BaseViewTypeHolder<ItemMyTeamAlertsViewType, MyTeamAlertsActionView>, MyTeamAlertsActionView>(itemList, callback) {

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemMyTeamAlertsViewType, MyTeamAlertsActionView> {
        return MyTeamAlertsViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_my_team_alerts
    }

    /**
     * A null item list from construction makes this a no-op, so the new alerts are dropped.
     */
    fun updateData(items: List<TeamAlertRecyclerVo>) {
        itemList?.let {
            // Order matters here. The diff compares against a snapshot copy, then the live list is
            // refilled, then the updates are dispatched. Dispatching before the refill would
            // report rows that the list does not yet hold.
            DiffUtil.calculateDiff(MyTeamAlertsDiffUtilCallback(items, it.toList())).also { diff ->
                it.clear()
                it.addAll(items)
                diff.dispatchUpdatesTo(this)
            }
        }
    }

    class MyTeamAlertsDiffUtilCallback(
        private val new: List<ItemMyTeamAlertsViewType>,
        private val old: List<ItemMyTeamAlertsViewType>
    ) : BaseUtilCallback<ItemMyTeamAlertsViewType>(new, old) {

        /**
         * Items are paired by TeamAlertRecyclerVo id through safe casts. Content equality is not
         * overridden here, so it comes from BaseUtilCallback.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition].let { it as? TeamAlertRecyclerVo }?.id == new[newItemPosition].let { it as? TeamAlertRecyclerVo }?.id
    }
}
