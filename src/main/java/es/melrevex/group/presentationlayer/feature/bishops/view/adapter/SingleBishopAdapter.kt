/*
 * Drives the bishops inside one category, one row per BishopItemVo. Taps come back through
 * bishopClick as a BishopClickAction, which the category holder unwraps.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.domain.BishopItemVo

class SingleBishopAdapter(private val callback: (BishopsActionView) -> Unit): RecyclerView.Adapter<SingleBishopViewHolder>()  {

    var itemList: List<BishopItemVo> = emptyList()
        set(value) {
            // Each assignment copies the list and rebinds every row, even if only one item
            // changed.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleBishopViewHolder
            = SingleBishopViewHolder(parent, this::bishopClick)

    override fun onBindViewHolder(holder: SingleBishopViewHolder, position: Int) {
        holder.onBind(itemList[position])
    }

    override fun getItemCount(): Int =  itemList.size

    private fun bishopClick(item: BishopItemVo) = callback(BishopsActionView.BishopClickAction(item))
}
