package dev.carrion.wheelpicker.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseWheelViewHolder(view: View, callback: (index: Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    init {
        this.itemView.setOnClickListener {
            // adapterPosition is read at click time, not at creation, so a recycled holder reports
            // its current position; it may be RecyclerView.NO_POSITION while layout is pending, and
            // such a click is not reported.
            if (adapterPosition != RecyclerView.NO_POSITION) callback.invoke(adapterPosition)
        }
    }

    abstract fun bind(value: String)

    abstract fun updateView(isSelected: Boolean)

    abstract fun rotateView(rotation: Float)

}
