/*
 * Shows highlight items in a RecyclerView through BaseViewTypeAdapter, inflating one layout for
 * all rows and picking a holder by view type. updateData diffs the current list against the new
 * one with DiffUtil. It then replaces the list contents in place and dispatches the changes, so
 * only the rows that changed are notified.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo
import es.melrevex.group.presentationlayer.feature.player.view.adapter.action.HighlightsActionView
import es.melrevex.group.presentationlayer.feature.player.view.adapter.holder.BulletinHolder
import es.melrevex.group.presentationlayer.feature.player.view.adapter.holder.HighlightMediaHolder
import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Adapter to show the highlights of the Player
 */
class HighlightsAdapter(itemList: MutableList<ItemHighlightViewType>?,
                        callback: ((action: HighlightsActionView) -> Unit))
    : BaseViewTypeAdapter<ItemHighlightViewType, BaseViewTypeHolder<ItemHighlightViewType, HighlightsActionView>, HighlightsActionView>(itemList, callback) {

    /**
     * Every view type inflates the same layout, and the holder chosen in getHolder decides how it
     * is filled.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int) = R.layout.item_highlight

    override fun getHolder(viewType: Int, view: View)
            : BaseViewTypeHolder<ItemHighlightViewType, HighlightsActionView> =
            if (viewType == ItemHighlightViewType.HighlightViewType.TYPE_BULLETIN.type)
                /**
                 * Only the bulletin type gets BulletinHolder, and any other type value goes to
                 * HighlightMediaHolder.
                 */
                BulletinHolder(view)
            else HighlightMediaHolder(view)

    /**
     * DiffUtil callback to controls the "diffs" between the updated data and the current list
     */
    class HighlightDiffUtilCallback(private var new: List<ItemHighlightViewType>, private var old: List<ItemHighlightViewType>)
        : BaseUtilCallback<ItemHighlightViewType>(new, old) {

        // Both lists must hold only HighLightMediaVo items because each side is cast here. Items
        // match on media idHL, so two items with null media also count as the same.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                (old[oldItemPosition] as HighLightMediaVo).media?.idHL == (new[newItemPosition] as HighLightMediaVo).media?.idHL

    }

    /**
     * Update all items
     */
    fun updateData(components: List<ItemHighlightViewType>) {

        // Nothing happens when the adapter has no list.
        getItemList()?.let { list ->

            val result : DiffUtil.DiffResult = DiffUtil.calculateDiff(HighlightDiffUtilCallback(components, list.toList()))
            // The diff was computed against a toList snapshot taken before clearing, and it is
            // dispatched only after the list holds the new items, so the notifications match the
            // data the adapter now reads.
            list.clear()
            list.addAll(components)
            result.dispatchUpdatesTo(this)
        }

    }

}
