/*
 * Lists delay values in seconds and marks one row as selected with a check image and a highlight
 * colour. Tapping a row moves the selection, redraws the old and new rows, and passes the tapped
 * value to the listener.
 */
package es.melrevex.group.presentationlayer.feature.delay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.R

class DelayAdapter(
    private val secondsList: List<Double>,
    selected: Int?,
    private val listener: DelayAdapterClickEvent
) :
    RecyclerView.Adapter<DelayViewHolder>(),
    DelayViewHolder.DelayRecyclerClickEvent {

    /**
     * Index into secondsList of the highlighted row; a null constructor argument becomes 0, so the
     * first row is highlighted by default.
     */
    var selected = 0

    init {
        this.selected = selected ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelayViewHolder {
        return DelayViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_delay, parent, false),
            this
        )
    }

    override fun getItemCount(): Int {
        return secondsList.size
    }

    override fun onBindViewHolder(holder: DelayViewHolder, position: Int) {
        // Shows the raw Double, so 2.0 appears as "2.0".
        holder.labelSeconds.text = "${secondsList[position]}"
        if (position == selected) {
            holder.labelSeconds.setTextColor(
                ResourcesCompat.getColor(
                    holder.labelSeconds.context.resources,
                    R.color.player_temp_label,
                    null
                )
            )
            holder.imgCheck.visibility = View.VISIBLE
        } else {
            // Both branches set colour and visibility, so a recycled holder never keeps an old
            // highlight.
            holder.labelSeconds.setTextColor(
                ResourcesCompat.getColor(
                    holder.labelSeconds.context.resources,
                    R.color.black_70,
                    null
                )
            )
            holder.imgCheck.visibility = View.INVISIBLE
        }
    }

    override fun onItemClick(position: Int) {
        val previousSelected = selected
        selected = position
        // Rebinds the old and new positions so the previous row loses its highlight; moving from 0
        // to 3 refreshes rows 0 and 3.
        notifyItemChanged(previousSelected)
        notifyItemChanged(selected)
        listener.onItemClick(secondsList[position])
    }

    interface DelayAdapterClickEvent {
        fun onItemClick(delay: Double)
    }
}
