/*
 * Draws one wheel row as a time value with an optional unit label, and recolours it when the wheel
 * marks it selected or unselected.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import dev.carrion.wheelpicker.base.BaseWheelViewHolder

import es.melrevex.group.presentationlayer.R

class WheelViewHolder(
    val view: View,
    val unit:String,
    callback: (pos: Int) -> Unit
) : BaseWheelViewHolder(view, callback) {

    private val timeLabel by lazy { view.findViewById<TextView>(R.id.item_timer__label__time) }

    private val timeUnitLabel by lazy { view.findViewById<TextView>(R.id.item_timer__label__time_unit) }

    /**
     * Both colours are resolved once per holder at construction, with no theme.
     */
    private val selectedItemColor =
        ResourcesCompat.getColor(
            view.context.resources,
            R.color.grey_networks,
            null
        )

    private val unSelectedItemColor =
        ResourcesCompat.getColor(
            view.context.resources,
            R.color.grey_timer,
            null
        )

    /**
     * A freshly bound row always starts in the unselected colour, even if it is currently centred.
     */
    override fun bind(value: String) {
        timeLabel?.text = value
        if (unit.isNotEmpty()){
            timeUnitLabel?.visibility = View.VISIBLE
            timeUnitLabel?.text = unit
        }else{
            timeUnitLabel?.visibility = View.GONE
        }
        timeLabel?.setTextColor(unSelectedItemColor)
    }

    override fun updateView(isSelected: Boolean) {
        if (isSelected) {
            setViewSelected()
        } else {
            setViewUnSelected()
        }
    }

    /**
     * Left empty, so rows do not rotate as the wheel turns.
     */
    override fun rotateView(rotation: Float) {

    }

    private fun setViewSelected() {
        timeUnitLabel?.visibility = if (unit.isNotEmpty()) View.VISIBLE else View.GONE
        timeLabel?.setTextColor(selectedItemColor)
    }

    /**
     * Hides the unit label even when a unit is set, so only the selected row shows it.
     */
    private fun setViewUnSelected() {
        timeUnitLabel?.visibility = View.GONE
        timeLabel?.setTextColor(unSelectedItemColor)
    }
}
