/*
 * Outer list adapter in which each row is one DiocesesListVo group. A tap on any nested diocese
 * comes back through diocesesClick, is wrapped in a DiocesesClickAction and is passed to the
 * constructor callback. Setting itemList redraws every row.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo
import es.melrevex.group.presentationlayer.domain.DiocesesListVo

class DiocesesAdapter constructor(private val callback: (DiocesesActionView) -> Unit): RecyclerView.Adapter<DiocesesViewHolder>() {

    var itemList: List<DiocesesListVo> = emptyList()
        set(value) {
            // Copies the given list, then redraws all rows, since no diff is computed.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiocesesViewHolder {
        return DiocesesViewHolder(parent, ::diocesesClick)
    }

    override fun onBindViewHolder(holder: DiocesesViewHolder, position: Int) {
        holder.onBind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun diocesesClick(item: DiocesesItemsVo) {
        callback(DiocesesActionView.DiocesesClickAction(item))
    }
}
