/*
 * Shows a goal's title in a text label and reports a click on the whole row. Each bind sets the
 * text and replaces the click listener, so a recycled row reports the goal it currently shows.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * A clickable component, a [GoalVo] item view holder.
 * UI only.
 */
class GoalsSungViewHolder(itemView: View) : BaseViewTypeHolder<GoalVo, NewsActionView>(itemView) {
    private val container = itemView
    /**
     * The label is looked up once, when the holder is built, unlike the lazy lookups in the artist
     * holder.
     */
    private val goalLabel = itemView.findViewById<TextView>(R.id.item_goals_sung__label__goal)

    override fun onBind(item: GoalVo, callback: ((NewsActionView) -> Unit)) {
        // The short title is preferred. If it is null the full title is used, and if both are null
        // the label is set to null.
        goalLabel.text = item.shortTitle ?: item.title
        // Setting the listener again on each bind replaces the one from the previous item, so the
        // action carries this item.
        container.setOnClickListener {
            callback.invoke(NewsActionView.ItemGoalClickAction(item))
        }
    }
}
