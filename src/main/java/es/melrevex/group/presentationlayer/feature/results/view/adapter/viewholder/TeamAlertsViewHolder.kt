/*
 * Binds a team row in the team alerts list. It shows the team's display name and makes the whole
 * row clickable, reporting a tap through the adapter callback with the bound item. Items that are
 * not a TeamItemVo are ignored.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.TeamItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.TeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class TeamAlertsViewHolder(itemView: View) : BaseViewTypeHolder<ItemRankingViewType, TeamAlertsActionView>(itemView) {

    private val teamNameLabel: TextView by lazy {
        itemView.findViewById(R.id.item_teams_alerts__label__team_name)
    }

    /**
     * Alias for the row's root view, which serves as the click target.
     */
    private val container : View = itemView

    override fun onBind(item: ItemRankingViewType, callback: (TeamAlertsActionView) -> Unit) {
        (item as? TeamItemVo)?.let { vo ->
            teamNameLabel.text = vo.nameShow
            // Replaced on each bind, so a recycled row reports only the team it now shows.
            container.setOnClickListener {
                callback(TeamAlertsActionView.ItemClickAction(vo))
            }
        }
    }
}
