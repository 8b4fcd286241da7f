/*
 * Shows one wheel row: a time value and a unit label that reads minutes or seconds, depending on
 * the unit passed in. Binding sets both texts. Selection changes switch the value's colour and
 * show the unit label only on the selected row. Both labels are looked up lazily on first use, and
 * both colours are read once, when the holder is created.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import dev.carrion.wheelpicker.base.BaseWheelViewHolder

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment

class TimerViewHolder(
        val view: View,
        val unit: TimerFragment.TimeUnits,
        callback: (Int) -> (Unit)
) : BaseWheelViewHolder(view, callback) {

    private val timeLabel by lazy {
        view.findViewById<TextView>(R.id.item_timer__label__time)
    }

    private val timeUnitLabel by lazy {
        view.findViewById<TextView>(R.id.item_timer__label__time_unit)
    }

    private val selectedItemColor =
        ResourcesCompat.getColor(view.context.resources, R.color.grey_networks, null)

    private val unSelectedItemColor =
        ResourcesCompat.getColor(view.context.resources, R.color.grey_timer, null)

    override fun bind(value: String) {
        timeLabel?.text = value
        // Any unit other than MINUTES is labelled as seconds.
        if (unit == TimerFragment.TimeUnits.MINUTES) {
            timeUnitLabel?.text = timeUnitLabel?.context?.getString(R.string.time_unit_minutes)
        } else {
            timeUnitLabel?.text = timeUnitLabel?.context?.getString(R.string.time_unit_seconds)
        }
    }

    override fun updateView(isSelected: Boolean) {
        if (isSelected) setViewSelected() else setViewUnSelected()
    }

    private fun setViewSelected() {
        timeUnitLabel?.visibility = View.VISIBLE
        timeLabel?.setTextColor(selectedItemColor)
    }

    private fun setViewUnSelected() {
        // GONE rather than INVISIBLE, so the hidden label takes up no space in the row.
        timeUnitLabel?.visibility = View.GONE
        timeLabel?.setTextColor(unSelectedItemColor)
    }

    /**
     * Left empty, so rows keep their orientation whatever rotation the wheel passes in.
     */
    override fun rotateView(rotation: Float) {}
}
