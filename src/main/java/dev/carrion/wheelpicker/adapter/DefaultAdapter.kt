/*
 * Supplies a wheel adapter that repeats the values four times, inflates each row from the default
 * item layout, and reports clicks with the wrapped value and the raw row index.
 */
package dev.carrion.wheelpicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import dev.carrion.wheelpicker.R
import dev.carrion.wheelpicker.base.BaseWheelAdapter
import dev.carrion.wheelpicker.base.BaseWheelViewHolder
import dev.carrion.wheelpicker.viewholder.DefaultViewHolder

class DefaultAdapter(values: List<String>, private val callback: (value: String, index: Int) -> Unit) : BaseWheelAdapter(values, callback) {

    override val listMultiplier = 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWheelViewHolder {
        return DefaultViewHolder(
        LayoutInflater.from(parent.context).inflate(
                R.layout.default_item, parent, false)
        ) {
            // With 5 values, a click on row 7 reports valueList[2] and index 7, not the wrapped
            // index 2.
            callback.invoke(valueList[it % valueList.size], it)
        }
    }
}
