/*
 * Shows the footer blocks of a news detail in a RecyclerView. Only DETAIL_FOOTER_NORMAL gets a
 * dedicated holder and layout; every other type falls back to ContentNewsViewHolder with
 * layout_empty. updateData refills the shared itemList with the given blocks and lets DiffUtil,
 * matching rows by DetailNewsFooterVo id, notify the adapter of the changes.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.DetailNewsFooterVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.ContentNewsViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsDetailFooterViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsFooterAdapter(
    componentList: MutableList<BlockNewsViewType>?,
    callback: (NewsActionView) -> Unit
) : BaseViewTypeAdapter<
    BlockNewsViewType, BaseViewTypeHolder<BlockNewsViewType, NewsActionView>, NewsActionView
    >(componentList, callback) {
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<BlockNewsViewType, NewsActionView> {
        // This mapping has to agree with getLayoutResourceIdByViewType below for the same view
        // type.
        val blockType = BlockNewsViewType.BlockType.getIdBlockTypeByViewType(viewType)

        return when(blockType) {

            BlockNewsViewType.BlockType.DETAIL_FOOTER_NORMAL -> NewsDetailFooterViewHolder(view)

            else -> ContentNewsViewHolder(view)

        }
    }
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        val blockType = BlockNewsViewType.BlockType.getIdBlockTypeByViewType(viewType)
        return when(blockType) {

            // NewsAdapter uses item_news_ranking for this same block type, while this adapter uses
            // item_news_footer_1.
            BlockNewsViewType.BlockType.DETAIL_FOOTER_NORMAL -> R.layout.item_news_footer_1
            else -> R.layout.layout_empty
        }
    }
    // Unlike NewsAdapter, the blocks are not filtered. A null list or a null itemList leaves the
    // adapter unchanged. The old items are copied with toList() before clear(), and itemList is
    // refilled before the updates are dispatched.
    fun updateData(components: List<BlockNewsViewType>?) {
        components ?: return
        itemList?.apply {
            val newList = components
            val diffCallback = NewsDiffUtilCallback(newList, this.toList())
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            this.clear()
            this.addAll(newList)
            diffResult.dispatchUpdatesTo(this@NewsFooterAdapter)
        }
    }

    class NewsDiffUtilCallback(private var new: List<BlockNewsViewType>, private var old: List<BlockNewsViewType>)
        : BaseUtilCallback<BlockNewsViewType>(new, old) {
        /**
         * Every item in both lists must be a DetailNewsFooterVo, or the cast throws
         * ClassCastException. Rows count as the same item when their ids are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldId = (old[oldItemPosition] as DetailNewsFooterVo).id
            val newId = (new[newItemPosition] as DetailNewsFooterVo).id
            return  oldId == newId
        }
    }
}
