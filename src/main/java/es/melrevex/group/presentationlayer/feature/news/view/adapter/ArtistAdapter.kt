/*
 * Shows artist entries from a list of ItemNewsViewType. Each row is inflated from item_artist into
 * an ItemArtistViewHolder, and holder actions reach the callback as NewsActionView. updateData
 * swaps the base adapter's itemList in place and lets DiffUtil work out the row changes.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.ItemArtistViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ArtistAdapter(itemList : MutableList<ItemNewsViewType>?, callback: (NewsActionView) -> Unit) : BaseViewTypeAdapter<ItemNewsViewType, BaseViewTypeHolder<ItemNewsViewType, NewsActionView>, NewsActionView>(itemList, callback) {

    override fun getHolder(viewType: Int, view : View): BaseViewTypeHolder<ItemNewsViewType, NewsActionView> {
        return ItemArtistViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_artist
    }

    /**
     * Does nothing when components is null or the adapter holds no list. The diff runs against a
     * toList() copy taken before clear and addAll, so the old side keeps its contents.
     * dispatchUpdatesTo comes last, so the notifications describe the list as it now stands.
     */
    fun updateData(components: List<ItemNewsViewType>?) {
        if (components != null) {
            itemList?.let {
                DiffUtil.calculateDiff(ArtistDiffUtilCallback(components, it.toList())).also {
                    itemList?.clear()
                    itemList?.addAll(components)
                    it.dispatchUpdatesTo(this)
                }

            }
        }
    }

    class ArtistDiffUtilCallback(private val new: List<ItemNewsViewType>, private val old: List<ItemNewsViewType>) : BaseUtilCallback<ItemNewsViewType>(new, old){
        /**
         * Rows match by ArtistVo id. A non-ArtistVo entry casts to null, so any two such entries
         * count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (old[oldItemPosition] as? ArtistVo)?.id == (new[newItemPosition] as? ArtistVo)?.id
    }

}
