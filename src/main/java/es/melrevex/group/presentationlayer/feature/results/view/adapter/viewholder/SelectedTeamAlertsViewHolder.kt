/*
 * Binds one row of the selected-team alerts list. A label shows the item's title and a switch
 * shows whether it is enabled. Toggling the switch is reported through the adapter callback: alert
 * rows send an item action, and any other row type sends a header action.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.view.View
import android.widget.Switch
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerType
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.SelectedTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemSelectedTeamAlertsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SelectedTeamAlertsViewHolder(itemView: View) : BaseViewTypeHolder<ItemSelectedTeamAlertsViewType, SelectedTeamAlertsActionView>(itemView) {
    /**
     * Resolved on first access, so the view lookup runs once per holder rather than on every bind.
     */
    private val alertLabel: TextView by lazy {
        itemView.findViewById(R.id.item_selected_team_alerts__label__alert)
    }

    private val alertSwitch: Switch by lazy {
        itemView.findViewById(R.id.item_selected_team_alerts__switch__alert)
    }

    /**
     * Items that are not a SelectedTeamAlertsRecyclerVo are left unbound, so the recycled view
     * keeps whatever it last showed.
     */
    override fun onBind(item: ItemSelectedTeamAlertsViewType, callback: (SelectedTeamAlertsActionView) -> Unit) {
        (item as? SelectedTeamAlertsRecyclerVo)?.let { vo ->
            // Detach the previous listener so setting the checked state does not fire the callback
            alertSwitch.setOnCheckedChangeListener { buttonView, isChecked -> }
            alertLabel.text = vo.title
            alertSwitch.isChecked = vo.enabled
            // The lambda captures this bind's vo, so a toggle reports the row now shown. For
            // example, an ALERTS row switched on sends ItemClickAction(vo, true), and any other
            // type sends HeaderClickAction(true).
            alertSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                callback(
                    if (vo.type== SelectedTeamAlertsRecyclerType.ALERTS)
                        SelectedTeamAlertsActionView.ItemClickAction(vo, isChecked)
                    else
                        SelectedTeamAlertsActionView.HeaderClickAction(isChecked)
                )
            }
        }
    }
}
