/*
 * Shows radio stations in a list where at most one can be selected. updateData diffs the new list
 * against a copy of the current one, matching rows by id, then swaps the backing list and sends
 * the changes to the RecyclerView. A tap stores that row's model in selectedItem and redraws every
 * row, so the row whose model equals selectedItem gets the check, the tinted background and the
 * semibold font. selectedItem is not cleared when the data changes, so if no new row equals it, no
 * row shows as selected.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.StationItemVo

class BroadcastListAdapter : RecyclerView.Adapter<BroadcastListAdapter.StationViewHolder>() {

    private val items = mutableListOf<StationItemVo>()

    var selectedItem: StationItemVo? = null

    /**
     * Rows count as the same item when their ids match; whether their contents match is left to
     * BaseUtilCallback.
     */
    class StationsDiffUtilCallback(
        private val new: List<StationItemVo>,
        private val old: List<StationItemVo>
    ) : BaseUtilCallback<StationItemVo>(new, old) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].id == new[newItemPosition].id
        }
    }

    /**
     * Each view is looked up once per holder on first use and reused when the holder is bound
     * again.
     */
    class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container by lazy {
            itemView.findViewById<LinearLayout>(R.id.item_stations__background)
        }

        val textViewName by lazy {
            itemView.findViewById<TextView>(R.id.item_stations__label__title)
        }

        val checkItem by lazy {
            itemView.findViewById<ImageView>(R.id.item_stations__check)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stations_omb, parent, false)
        return StationViewHolder(view)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val model = items[position]
        holder.textViewName.text = model.name
        // The listener is set on every bind so it captures the model now at this position; the
        // full refresh also resets the row that was selected before.
        holder.itemView.setOnClickListener {
            this.selectedItem = model

            notifyDataSetChanged()
        }

        // Both branches set all three properties because holders are reused; skipping one would
        // let a recycled row keep the selected look.
        if (this.selectedItem == model) setViewForSelected(holder) else setViewForUnselected(holder)
    }

    private fun setViewForSelected(holder: StationViewHolder) {
        holder.checkItem.visibility = View.VISIBLE
        holder.container.setBackgroundColor(ResourcesCompat.getColor(holder.container.resources, R.color.selected_station, null))
        TextViewCompat.setTextAppearance(holder.textViewName, R.style.fontFamilyCustom_semibold)
    }

    private fun setViewForUnselected(holder: StationViewHolder) {
        holder.checkItem.visibility = View.GONE
        holder.container.setBackgroundColor(ResourcesCompat.getColor(holder.container.resources, R.color.white, null))
        TextViewCompat.setTextAppearance(holder.textViewName, R.style.fontFamilyCustom_regular)
    }

    fun updateData(components: List<StationItemVo>) {
        // The diff runs against a snapshot taken before the list is replaced, so old ids [1,2] and
        // new ids [2,3] give: 1 removed, 2 kept, 3 inserted.
        val result = DiffUtil.calculateDiff(
            StationsDiffUtilCallback(
                components,
                items.toList()
            )
        )

        items.clear()
        items.addAll(components)

        // Updates are sent only after items holds the new list, so rows rebound by them read the
        // new data.
        result.dispatchUpdatesTo(this)
    }

}
