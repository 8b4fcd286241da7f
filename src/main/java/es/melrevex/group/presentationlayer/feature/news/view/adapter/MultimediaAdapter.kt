/*
 * Renders a block of ItemNewsViewType entries whose row layout and holder depend on the BlockType
 * fixed at construction, and for some blocks on the row position. For the size-based blocks,
 * getItemViewType marks each position as SIZE_BIG or SIZE_SMALL. getHolder and
 * getLayoutResourceIdByViewType then turn that value into a matching holder and layout, while the
 * other blocks ignore the view type. updateData replaces the rows through a DiffUtil pass keyed on
 * ItemVo id.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.BigItemViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.PodcastItemViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.SmallItemViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType.BlockType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType.ViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MultimediaAdapter(itemList : MutableList<ItemNewsViewType>?, val blockType: BlockType, callback: (NewsActionView) -> Unit) : BaseViewTypeAdapter<ItemNewsViewType, BaseViewTypeHolder<ItemNewsViewType, NewsActionView>, NewsActionView>(itemList, callback) {

    /**
     * The holder chosen here must agree with the layout from getLayoutResourceIdByViewType.
     * CATEGORIES gets a size-based holder, and since getItemViewType gives it SIZE_BIG at every
     * position, that is always a BigItemViewHolder. AUDIOS and any unlisted type fall to
     * BigItemViewHolder.
     */
    override fun getHolder(viewType: Int, view : View): BaseViewTypeHolder<ItemNewsViewType, NewsActionView> {
        return when(blockType){
            BlockType.GROUP_5_CONTENTS, BlockType.MODULE_PROGRAM_TDJ, BlockType.GROUP_8_4_4, BlockType.CATEGORIES -> getViewHolderBySize(viewType, view)
            BlockType.MODULE_4, BlockType.MODULE_4_4_4, BlockType.MODULE_6 -> SmallItemViewHolder(view, blockType)
            BlockType.MODULE_6_6, BlockType.OPENED_12_LATERAL_TEXT -> BigItemViewHolder(view, blockType)
            BlockType.PODCAST -> PodcastItemViewHolder(view, blockType)
            BlockType.LISTEN_AGAIN -> PodcastItemViewHolder(view, blockType)
            else -> BigItemViewHolder(view, blockType)
        }
    }

    /**
     * CATEGORIES and AUDIOS have layouts of their own here, while unlisted types fall back to
     * item_news_1.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return when(blockType){
            BlockType.GROUP_5_CONTENTS, BlockType.MODULE_PROGRAM_TDJ, BlockType.GROUP_8_4_4 -> getLayoutBySize(viewType)
            BlockType.MODULE_6_6, BlockType.OPENED_12_LATERAL_TEXT -> R.layout.item_news_1
            BlockType.MODULE_4_4_4, BlockType.MODULE_6 -> R.layout.item_news_3
            BlockType.MODULE_4 -> R.layout.item_news_2
            BlockType.PODCAST -> R.layout.item_home_podcast
            BlockType.LISTEN_AGAIN -> R.layout.item_home_listen_again
            BlockType.AUDIOS -> R.layout.item_program_details_audios
            BlockType.CATEGORIES -> R.layout.item_news_categories
            else -> R.layout.item_news_1
        }
    }

    /**
     * Returns -1 only when the adapter has no list. Otherwise, every type not handled below gets
     * SIZE_BIG at every position.
     */
    override fun getItemViewType(position: Int): Int {
        itemList?.let { itemList ->
            var type = ViewType.SIZE_BIG.value
            when(blockType){
                BlockType.GROUP_5_CONTENTS, BlockType.MODULE_PROGRAM_TDJ -> {
                    // The first row is the large feature. With five items, position 0 is big and
                    // positions 1 to 4 are small.
                    type = when(position){
                        0 -> ItemNewsViewType.ViewType.SIZE_BIG.value
                        else -> ItemNewsViewType.ViewType.SIZE_SMALL.value
                    }
                }
                BlockType.GROUP_8_4_4 -> {
                    // The first four rows are large. With eight items, positions 0 to 3 are big
                    // and 4 to 7 are small.
                    type = when(position){
                        in arrayOf(0,1,2,3) -> ItemNewsViewType.ViewType.SIZE_BIG.value
                        else -> ItemNewsViewType.ViewType.SIZE_SMALL.value
                    }
                }
                else -> {}
            }
            return type
        }
        return -1
    }

    private fun getViewHolderBySize(viewType: Int, view : View): BaseViewTypeHolder<ItemNewsViewType, NewsActionView> {
        return when (viewType) {
            ViewType.SIZE_BIG.value -> BigItemViewHolder(view, blockType)
            else -> SmallItemViewHolder(view, blockType)
        }
    }

    /**
     * Small rows use item_news_2 for GROUP_5_CONTENTS and MODULE_PROGRAM_TDJ, and item_news_3 for
     * GROUP_8_4_4.
     */
    private fun getLayoutBySize(viewType: Int): Int {
        return when (viewType) {
            ViewType.SIZE_BIG.value -> R.layout.item_news_1
            else -> {
                when(blockType) {
                    BlockType.MODULE_PROGRAM_TDJ, BlockType.GROUP_5_CONTENTS -> R.layout.item_news_2
                    else -> R.layout.item_news_3
                }
            }
        }
    }

    /**
     * Ignores a null argument or a null list. The old side of the diff is a toList() copy taken
     * before clear and addAll, and dispatchUpdatesTo runs after the list holds the new rows.
     */
    fun updateData(components: List<ItemNewsViewType>?) {
        if (components != null) {
            itemList?.let {
                DiffUtil.calculateDiff(MultimediaDiffUtilCallback(components, it.toList())).also {
                    itemList?.clear()
                    itemList?.addAll(components)
                    it.dispatchUpdatesTo(this)
                }
            }
        }
    }

    class MultimediaDiffUtilCallback(private val new: List<ItemNewsViewType>, private val old: List<ItemNewsViewType>) : BaseUtilCallback<ItemNewsViewType>(new, old){
        /**
         * Every entry on both sides must be an ItemVo, because the plain cast throws
         * ClassCastException for any other ItemNewsViewType.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (old[oldItemPosition] as ItemVo).id == (new[newItemPosition] as ItemVo).id
    }

}
