/*
 * Binds a goal filter row in its unselected state. It shows the filter's name, hides the selected
 * marker and reports a tap on the whole row as an ItemClickAction carrying that filter. Child
 * views are looked up lazily on first use.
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

class GoalFilterViewHolder(itemView : View) : BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalFilterActionView>(itemView) {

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

        // Items that are not a GoalFilter are left untouched, so the row keeps whatever text,
        // marker state and listener an earlier bind set.
        if(item is GoalFilter) {
            title.text = item.name
            selectedImg.setVisibility(false)
            // Set on every bind, replacing the previous listener, so a recycled row reports the
            // filter it now shows.
            container.setOnClickListener { callback(GoalFilterActionView.ItemClickAction(item)) }
        }
    }
}
