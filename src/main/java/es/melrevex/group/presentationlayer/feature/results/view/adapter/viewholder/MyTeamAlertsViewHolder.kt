/*
 * Binds one team-alert row in a recycler list. onBind casts the item to TeamAlertRecyclerVo and
 * writes its nameShow and alertCount into two labels. It then makes the whole row send a TeamClick
 * carrying that same item through the callback.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.TeamAlertRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MyTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMyTeamAlertsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MyTeamAlertsViewHolder(itemView: View) : BaseViewTypeHolder<ItemMyTeamAlertsViewType, MyTeamAlertsActionView>(itemView) {

    private val container: View = itemView

    private val teamNameLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_my_team_alerts__label__team_name) }
    private val teamAlertCountLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_my_team_alerts__label__alert_count) }

    override fun onBind(item: ItemMyTeamAlertsViewType, callback: (MyTeamAlertsActionView) -> Unit) {
        (item as? TeamAlertRecyclerVo)?.run {
            teamNameLabel.text = this.nameShow
            teamAlertCountLabel.text = this.alertCount.toString()
            // The listener is replaced on every successful bind, so a recycled row always reports
            // the item it currently shows.
            container.setOnClickListener { callback(MyTeamAlertsActionView.TeamClick(this)) }
        }
    }

}
