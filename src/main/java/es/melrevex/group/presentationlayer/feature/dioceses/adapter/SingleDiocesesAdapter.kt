/*
 * Inner adapter for one group's dioceses; DiocesesViewHolder creates one per holder and replaces
 * itemList on each bind. Taps from rows come back through diocesesClick, which wraps the item in a
 * DiocesesClickAction for the callback.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo

class SingleDiocesesAdapter constructor(private val callback: (DiocesesActionView) -> Unit): RecyclerView.Adapter<SingleDioceseViewHolder>() {

    var itemList: List<DiocesesItemsVo> = emptyList()
        set(value) {
            // Stores a copy, so later changes to the caller's list do not reach the adapter
            // without a new assignment; every row is then redrawn.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleDioceseViewHolder {
        return SingleDioceseViewHolder(parent, ::diocesesClick)
    }

    override fun onBindViewHolder(holder: SingleDioceseViewHolder, position: Int) {
        holder.onBind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun diocesesClick(item: DiocesesItemsVo) {
        callback(DiocesesActionView.DiocesesClickAction(item))
    }
}
