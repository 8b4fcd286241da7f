package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter

import android.view.View

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.GoalFilter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalFilterActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewholder.GoalFilterViewHolder
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewholder.GoalFilterViewHolderSelected
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType.GoalPlaylistViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * List of the filters (competitions or rounds) of the goal playlist: the row whose uid matches the
 * selected filter is drawn with [GoalFilterViewHolderSelected], the others with
 * [GoalFilterViewHolder].
 */
class GoalPlaylistFilterAdapter(
    private var selectedItem: GoalFilter?,
    itemList: MutableList<ItemGoalPlaylistViewType>?,
    callback: (GoalFilterActionView) -> Unit
) : BaseViewTypeAdapter<ItemGoalPlaylistViewType, BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalFilterActionView>, GoalFilterActionView>(
    itemList,
    callback
) {

    /**
     * Matched by uid rather than identity, so a new copy of the selected filter still matches;
     * rows that are not filters are always drawn unselected.
     */
    override fun getIdViewTypeByItem(item: ItemGoalPlaylistViewType): Int =
        if (item is GoalFilter && item.uid == selectedItem?.uid) GoalPlaylistViewType.TYPE_SELECTED.type
        else GoalPlaylistViewType.TYPE_ONE_SECTION.type

    /**
     * Both view types share one layout; only the holder differs.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalFilterActionView> =
        if (viewType == GoalPlaylistViewType.TYPE_SELECTED.type) GoalFilterViewHolderSelected(view)
        else GoalFilterViewHolder(view)

    override fun getLayoutResourceIdByViewType(viewType: Int): Int = R.layout.item_goals_filter

    /**
     * Marks [filter] as the selected row and redraws the list.
     */
    fun setSelectedItem(filter: GoalFilter) {
        selectedItem = filter
        // A full redraw, because both the old and the new selected rows change view type.
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows with [items]; does nothing when the adapter was built with a null list.
     */
    fun updateData(items: List<ItemGoalPlaylistViewType>) {
        itemList?.let {
            it.clear()
            it.addAll(items)
            // Redraws every row; no diff is computed here.
            notifyDataSetChanged()
        }
    }
}
