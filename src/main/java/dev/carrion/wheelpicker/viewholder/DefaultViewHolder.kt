/*
 * Shows one string value per wheel row and restyles it as WheelPicker scrolls: WheelPicker passes
 * updateView whether this row's adapter position is the selected one, and passes rotateView an
 * angle scaled by the row's distance from the wheel's centre.
 */
package dev.carrion.wheelpicker.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import dev.carrion.wheelpicker.R
import dev.carrion.wheelpicker.base.BaseWheelViewHolder

/**
 * Holder of [R.layout.default_item]: one text, bold while selected, tilted like a wheel.
 */
class DefaultViewHolder(view: View, callback: (index: Int) -> Unit) : BaseWheelViewHolder(view, callback) {

    /**
     * Null if the layout lacks this id; every method below then skips the text.
     */
    private val label: TextView? = view.findViewById(R.id.default_item__label__value)

    override fun bind(value: String) {
        label?.text = value
    }

    override fun updateView(isSelected: Boolean) {
        label?.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Rows that are not selected are drawn at half opacity.
        label?.alpha = if (isSelected) 1f else 0.5f
    }

    override fun rotateView(rotation: Float) {
        // The whole row tilts about its horizontal axis; in a 400 px high wheel, a row centred at
        // 300 px gets (300 - 200) / 200 × 45 = 22.5 degrees.
        itemView.rotationX = rotation
    }
}
