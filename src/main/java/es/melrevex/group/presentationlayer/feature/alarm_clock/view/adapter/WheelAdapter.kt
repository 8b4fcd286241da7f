/*
 * Adapts a list of time strings to the wheel picker, inflating item_timer rows bound by
 * WheelViewHolder and reporting each selected value and position through the callback.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import dev.carrion.wheelpicker.base.BaseWheelAdapter
import dev.carrion.wheelpicker.base.BaseWheelViewHolder

import es.melrevex.group.presentationlayer.R

class WheelAdapter(
    timeList: List<String>,
    private val timeUnit: String,
    val callback: (value: String, index: Int) -> Unit
) : BaseWheelAdapter(
    timeList,
    callback
) {

    /**
     * Factor for repeating the value list across the wheel's positions, so the modulo below maps a
     * position back to its value; position 61 in a 60-item list reports value index 1.
     */
    override val listMultiplier = 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWheelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timer, parent, false)
        return WheelViewHolder(
            view, timeUnit
        ) {
            // Positions span the repeated list, so wrap back into the value list
            callback(valueList[it % valueList.size], it)
        }
    }
}
