/*
 * Drives the outer list, with one row per bishop category. Each row's holder gets bishopClick,
 * which wraps a tapped bishop in a BishopClickAction for the constructor callback.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.domain.BishopCategoryVo
import es.melrevex.group.presentationlayer.domain.BishopItemVo

class BishopsAdapter(private val callback: (BishopsActionView) -> Unit): RecyclerView.Adapter<BishopsViewHolder>()  {

    var itemList: List<BishopCategoryVo> = emptyList()
        set(value) {
            // The list is copied, so later edits to the caller's list are ignored until it is
            // assigned again. Every assignment redraws all rows.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BishopsViewHolder
        = BishopsViewHolder(parent, this::bishopClick)

    override fun onBindViewHolder(holder: BishopsViewHolder, position: Int) {
        holder.onBind(itemList[position])
    }

    override fun getItemCount(): Int =  itemList.size

    private fun bishopClick(item: BishopItemVo) = callback(BishopsActionView.BishopClickAction(item))
}
