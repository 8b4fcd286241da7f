package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalPlaylistActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewholder.GoalPlaylistViewHolder
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * List of the goals of a round; each row reports a click (play) or its more button (share).
 */
class GoalPlaylistAdapter(
    itemList: MutableList<ItemGoalPlaylistViewType>?,
    callback: (GoalPlaylistActionView) -> Unit
) : BaseViewTypeAdapter<ItemGoalPlaylistViewType, BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalPlaylistActionView>, GoalPlaylistActionView>(
    itemList,
    callback
) {

    /**
     * A single view type: every row is a GoalPlaylistViewHolder.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalPlaylistActionView> =
        GoalPlaylistViewHolder(view)

    override fun getLayoutResourceIdByViewType(viewType: Int): Int = R.layout.item_goals_playlist

    /**
     * Replaces the rows with [goals]; does nothing when the adapter was built with a null list.
     */
    fun updateData(goals: List<GoalVo>) {
        itemList?.let { oldList ->
            val diff = DiffUtil.calculateDiff(GoalsDiffUtilCallback(goals, oldList.toList()))
            oldList.clear()
            oldList.addAll(goals)
            // Dispatched after the list holds the new rows, so the notified positions match what
            // the adapter reads.
            diff.dispatchUpdatesTo(this)
        }
    }

    /**
     * Goals are the same item when their ids match.
     */
    class GoalsDiffUtilCallback(
        private val new: List<ItemGoalPlaylistViewType>,
        private val old: List<ItemGoalPlaylistViewType>
    ) : BaseUtilCallback<ItemGoalPlaylistViewType>(new, old) {

        /**
         * A row that is not a GoalVo has a null id, so any two such rows count as the same item,
         * as do two goals with null ids.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (old[oldItemPosition] as? GoalVo)?.id == (new[newItemPosition] as? GoalVo)?.id
    }
}
