/*
 * Binds one station row: the station's name and frequency go into two labels, while the manager
 * and address rows are shown only when they have text. Each view is looked up once, the first time
 * onBind reaches it, and is reused on later binds.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.action.StationsActionView
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewtype.ItemStationsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class StationsViewHolder(
    itemView: View
) : BaseViewTypeHolder<ItemStationsViewType, StationsActionView>(itemView) {

    /**
     * Lazy, so findViewById runs on first access only; being nullable, a missing id makes the
     * write a no-op rather than a crash.
     */
    private val titleLabel: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.item_stations__label__title)
    }

    private val tuneLabel: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.item_stations__label__tune)
    }

    private val managerContainer: LinearLayout? by lazy {
        itemView.findViewById<LinearLayout>(R.id.item_stations__container__manager)
    }

    private val managerLabel: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.item_stations__label__manager)
    }

    private val addressContainer: LinearLayout? by lazy {
        itemView.findViewById<LinearLayout>(R.id.item_stations__container__address)
    }

    private val addressLabel: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.item_stations__label__address)
    }

    override fun onBind(item: ItemStationsViewType, callback: (StationsActionView) -> Unit) {
        (item as? StationItemVo)?.let { vo ->
            titleLabel?.text = vo.name
            tuneLabel?.text = vo.frequency

            // Null or "" hides the whole row with GONE, so it takes no space; for example, a
            // manager of "" collapses the manager container.
            if (vo.manager.isNullOrEmpty().not()) {
                managerContainer?.visibility = View.VISIBLE
                managerLabel?.text = vo.manager
            } else {
                // Only visibility changes here, so the manager label keeps its earlier text while
                // hidden.
                managerContainer?.visibility = View.GONE
            }

            if (vo.address.isNullOrEmpty().not()) {
                addressContainer?.visibility = View.VISIBLE
                addressLabel?.text = vo.address
            } else {
                addressContainer?.visibility = View.GONE
            }
        }
    }
}
