/*
 * Binds station items to a RecyclerView, using one holder class and one layout for every row.
 * updateData swaps in a new list and lets DiffUtil compute and dispatch only the changed rows. Row
 * taps go out as StationsActionView values through the callback given to the base adapter.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.action.StationsActionView
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewholder.StationsViewHolder
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewtype.ItemStationsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class StationsAdapter(itemList: MutableList<ItemStationsViewType>?, callback: (StationsActionView) -> Unit) :
    BaseViewTypeAdapter<ItemStationsViewType, BaseViewTypeHolder<ItemStationsViewType, StationsActionView>, StationsActionView>(
        itemList, callback = callback
    ) {
    /**
     * viewType is ignored, so every row gets a StationsViewHolder.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemStationsViewType, StationsActionView> =
        StationsViewHolder(itemView = view)

    /**
     * Every view type inflates the same item layout.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int) = R.layout.item_stations

    /**
     * If the argument or the backing list is null, the adapter is left unchanged.
     */
    fun updateData(components: List<ItemStationsViewType>?) {
        components?.let {
            itemList?.apply {
                // The diff compares the new items with a toList snapshot taken before clear().
                // Diffing the live list after it is mutated would compare the new items with
                // themselves.
                val diffResult = DiffUtil.calculateDiff(
                    StationsDiffUtilCallback(
                        components,
                        this.toList()
                    )
                )
                clear()
                addAll(components)
                // Updates are dispatched only after the list holds the new items, so the adapter's
                // counts match the notified changes.
                diffResult.dispatchUpdatesTo(this@StationsAdapter)
            }
        }
    }

    class StationsDiffUtilCallback(private var new: List<ItemStationsViewType>, private var old: List<ItemStationsViewType>)
        : BaseUtilCallback<ItemStationsViewType>(new, old) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match by StationItemVo id. Two items that are not StationItemVo both give
            // null, so they count as the same item.
            return  (old[oldItemPosition] as? StationItemVo)?.id ==
                    (new[newItemPosition] as? StationItemVo)?.id
        }
    }
}
