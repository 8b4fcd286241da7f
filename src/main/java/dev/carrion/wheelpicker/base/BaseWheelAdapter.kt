/*
 * Repeats valueList listMultiplier times as RecyclerView rows, and binds each row to the value at
 * its position modulo the list size.
 */
package dev.carrion.wheelpicker.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseWheelAdapter(val valueList: List<String>, private val callback: (value: String, index: Int) -> Unit) :
    RecyclerView.Adapter<BaseWheelViewHolder>() {

    abstract val listMultiplier: Int

    override fun getItemCount(): Int = valueList.size * listMultiplier

    override fun onBindViewHolder(holder: BaseWheelViewHolder, position: Int) {
        // With 3 values, row 4 binds valueList[1].
        holder.bind(valueList[position % valueList.size])
    }

}
