/*
 * Holds the seconds label and check icon of one delay row and passes taps on the whole row to the
 * given listener as a position.
 */
package es.melrevex.group.presentationlayer.feature.delay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R

/**
 * Delay view holder.
 */
class DelayViewHolder(itemView: View, listener: DelayRecyclerClickEvent) : RecyclerView.ViewHolder(itemView) {

    val labelSeconds: TextView
    val imgCheck: ImageView

    init {
        labelSeconds = itemView.findViewById(R.id.item_delay__label__seconds)
        imgCheck = itemView.findViewById(R.id.item_delay__img__check)

        itemView.setOnClickListener {
            // The position is read at tap time, so it follows moves since binding and can be
            // RecyclerView.NO_POSITION while the row is being removed.
            listener.onItemClick(adapterPosition)
        }
    }

    /**
     * Delay recycler click event.
     */
    interface DelayRecyclerClickEvent {
        fun onItemClick(position: Int)
    }
}
