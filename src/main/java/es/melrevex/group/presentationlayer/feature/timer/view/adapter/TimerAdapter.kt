/*
 * Supplies a wheel picker with rows for a list of time strings, each shown with a minutes or
 * seconds label chosen by the given unit. When a view holder reports a position, the adapter maps
 * that position back to a value and passes both to the callback.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import dev.carrion.wheelpicker.base.BaseWheelAdapter
import dev.carrion.wheelpicker.base.BaseWheelViewHolder

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.timer.view.adapter.viewholder.TimerViewHolder
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment

class TimerAdapter(
        timeList: List<String>,
        private val timeUnit: TimerFragment.TimeUnits,
        val callback: (String, Int) -> Unit)
    : BaseWheelAdapter(timeList, callback) {

    override val listMultiplier = 4

    /**
     * Each holder gets its own lambda, so a reported position is turned into a value here. With
     * five values, position 7 gives valueList[2], while the callback still receives the raw
     * position 7.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWheelViewHolder =
            TimerViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_timer, parent, false),
                    timeUnit
            ) { index ->
                // The wheel repeats the list, so positions wrap around the values
                callback(valueList[index % valueList.size], index)
            }
}
