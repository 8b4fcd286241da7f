/*
 * Binds a goal filter row in its selected state. It shows the filter's name, makes the selected
 * marker visible and reports a tap on the whole row as an ItemClickAction carrying that filter. It
 * uses the same view ids as the unselected holder.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.GoalFilter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalFilterActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class GoalFilterViewHolderSelected(itemView : View) : BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalFilterActionView>(itemView) {

    private val container : View = itemView

    /**
     * Resolved on first access, so findViewById runs once per holder rather than on every bind.
     */
    private val title : TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_goals_filter__label__title)
    }

    private val selectedImg : ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.item_goals_filter__img__selected)
    }

    override fun onBind(item: ItemGoalPlaylistViewType, callback: (GoalFilterActionView) -> Unit) {

        // Items that are not a GoalFilter are skipped, leaving the row exactly as its last bind
        // set it.
        if(item is GoalFilter) {
            title.text = item.name
            // A visible marker is the only binding difference from GoalFilterViewHolder.
            selectedImg.setVisibility(true)
            // Set on every bind, replacing the previous listener, so a recycled row reports the
            // filter it now shows.
            container.setOnClickListener { callback(GoalFilterActionView.ItemClickAction(item)) }
        }
    }
}
