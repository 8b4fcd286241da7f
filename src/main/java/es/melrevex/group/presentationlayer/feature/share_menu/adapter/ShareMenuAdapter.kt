/*
 * Shows a mixed list of header rows and action rows in a RecyclerView and passes action taps to
 * the supplied callback. getItemViewType maps each row's subclass to an enum ordinal.
 * onCreateViewHolder turns that ordinal back into the matching holder, and onBindViewHolder casts
 * the row to fit the holder it receives.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem.Header
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem.Item
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.action.ShareMenuItemAction
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.holder.ShareMenuHeaderViewHolder
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.holder.ShareMenuItemViewHolder

class ShareMenuAdapter(
    private val callback: (ShareMenuItemAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class ViewType { TYPE_HEADER, TYPE_ITEM }

    var itemList: List<ShareMenuItem> = listOf()
        set(newList) {
            // Stores a copy so that later changes to the caller's list stay out of the adapter;
            // every assignment redraws all rows.
            field = newList.toList()
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is Header -> ViewType.TYPE_HEADER.ordinal
        is Item -> ViewType.TYPE_ITEM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by viewType works only because getItemViewType returns these same
        // ordinals.
        return when (ViewType.values()[viewType]) {
            ViewType.TYPE_HEADER -> ShareMenuHeaderViewHolder(parent)
            ViewType.TYPE_ITEM -> ShareMenuItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareMenuHeaderViewHolder -> holder.onBind(itemList[position] as Header)
            is ShareMenuItemViewHolder -> holder.onBind((itemList[position] as Item), callback)
        }
    }
}
