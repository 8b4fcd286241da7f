/*
 * Shows news blocks in a RecyclerView by mapping each block type to a holder class and a layout,
 * and updates the list through DiffUtil. For any view type, getLayoutResourceIdByViewType gives
 * the layout and getHolder gives the holder, so the two `when` mappings have to be kept in step
 * whenever a block type is added or moved. updateData filters the incoming blocks, diffs them
 * against a copy of the current items, refills the shared itemList in place and only then
 * dispatches the changes.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.ContentNewsViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NativeAdViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsArtistViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsBlockFooterViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsBlockMultiViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsHeaderViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsHtmlViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.NewsProgramsViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

import kotlinx.coroutines.CoroutineScope

/**
 * The scope is handed only to native ad holders and fm only to the detail footer holder; the list
 * and the callback go to the base adapter.
 */
class NewsAdapter(
    componentList: MutableList<BlockNewsViewType>?,
    callback: (NewsActionView) -> Unit,
    val scope: CoroutineScope,
    val fm: FragmentManager

) : BaseViewTypeAdapter<
    BlockNewsViewType, BaseViewTypeHolder<BlockNewsViewType, NewsActionView>, NewsActionView
    >(componentList, callback) {
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<BlockNewsViewType, NewsActionView> {
        // The view type is turned back into a BlockType; any type not listed below, including
        // SHOP_MODULE and MODULE_4_WITH_PUBLISH, gets a ContentNewsViewHolder.
        val blockType = BlockNewsViewType.BlockType.getIdBlockTypeByViewType(viewType)

        return when(blockType) {

            // All of these types share NewsBlockMultiViewHolder, which receives the blockType
            // alongside the view.
            BlockNewsViewType.BlockType.OPENED_12_LATERAL_TEXT,
            BlockNewsViewType.BlockType.MODULE_4,
            BlockNewsViewType.BlockType.MODULE_4_4_4,
            BlockNewsViewType.BlockType.MODULE_6,
            BlockNewsViewType.BlockType.MODULE_6_6,
            BlockNewsViewType.BlockType.GROUP_8_4_4,
            BlockNewsViewType.BlockType.PODCAST,
            BlockNewsViewType.BlockType.GROUP_5_PLUS_4,
            BlockNewsViewType.BlockType.GROUP_5_CONTENTS,
            BlockNewsViewType.BlockType.MODULE_PROGRAM_TDJ,
            BlockNewsViewType.BlockType.LISTEN_AGAIN  -> NewsBlockMultiViewHolder(view, blockType)

            BlockNewsViewType.BlockType.MODULE_ARTIST -> NewsArtistViewHolder(view)

            BlockNewsViewType.BlockType.MODULE_PROGRAMS -> NewsProgramsViewHolder(view)

            // Both native ad variants share one holder, which gets the adapter's coroutine scope.
            BlockNewsViewType.BlockType.NATIVE_AD_NORMAL,
            BlockNewsViewType.BlockType.NATIVE_AD_NORMAL2 -> NativeAdViewHolder(view,scope)

            BlockNewsViewType.BlockType.DETAIL_FOOTER_NORMAL -> NewsBlockFooterViewHolder(view,fm)

            BlockNewsViewType.BlockType.MODULE_HEADER -> NewsHeaderViewHolder(view)

            BlockNewsViewType.BlockType.MODULE_HTML -> NewsHtmlViewHolder(view)

            // CATEGORIES reuses the multi-block holder, but its layout, item_news_categories,
            // differs from the others.
            BlockNewsViewType.BlockType.CATEGORIES ->  NewsBlockMultiViewHolder(view, blockType)

            else -> ContentNewsViewHolder(view)

        }
    }
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        // A type that reaches the else branch here is inflated from layout_empty.
        val blockType = BlockNewsViewType.BlockType.getIdBlockTypeByViewType(viewType)
        return when(blockType) {

            // MODULE_ARTIST uses item_multimedia like the multi blocks, though getHolder gives it
            // its own holder. SHOP_MODULE and MODULE_4_WITH_PUBLISH also get item_multimedia,
            // while getHolder gives them ContentNewsViewHolder.
            BlockNewsViewType.BlockType.OPENED_12_LATERAL_TEXT,
            BlockNewsViewType.BlockType.MODULE_4,
            BlockNewsViewType.BlockType.MODULE_4_4_4,
            BlockNewsViewType.BlockType.PODCAST,

            BlockNewsViewType.BlockType.MODULE_6_6,
            BlockNewsViewType.BlockType.SHOP_MODULE,
            BlockNewsViewType.BlockType.MODULE_4_WITH_PUBLISH,
            BlockNewsViewType.BlockType.GROUP_8_4_4,
            BlockNewsViewType.BlockType.MODULE_6,
            BlockNewsViewType.BlockType.LISTEN_AGAIN,
            BlockNewsViewType.BlockType.GROUP_5_PLUS_4,
            BlockNewsViewType.BlockType.GROUP_5_CONTENTS,
            BlockNewsViewType.BlockType.MODULE_PROGRAM_TDJ,
            BlockNewsViewType.BlockType.MODULE_ARTIST -> R.layout.item_multimedia

            BlockNewsViewType.BlockType.MODULE_PROGRAMS -> R.layout.item_news_programs

            BlockNewsViewType.BlockType.NATIVE_AD_NORMAL,
            BlockNewsViewType.BlockType.NATIVE_AD_NORMAL2 -> R.layout.item_ad_native_media

            BlockNewsViewType.BlockType.DETAIL_FOOTER_NORMAL -> R.layout.item_news_ranking

            BlockNewsViewType.BlockType.MODULE_HEADER -> R.layout.item_news_header

            BlockNewsViewType.BlockType.MODULE_HTML -> R.layout.item_news_html

            BlockNewsViewType.BlockType.CATEGORIES-> R.layout.item_news_categories


            else -> R.layout.layout_empty
        }
    }
    // A null list leaves the adapter untouched, and so does a null itemList. Example: current ids
    // [1, 2] and new ids [2, 3]. Id 2 is matched as the same row, so DiffUtil reports removing 1
    // and inserting 3 instead of replacing both rows.
    fun updateData(components: List<BlockNewsViewType>?) {
        components ?: return
        itemList?.apply {
            val newList = removeInvalidData(components)
            // The callback takes the new list first and the old one second. toList() copies the
            // old items, so the callback keeps them after clear() and addAll() change itemList.
            val diffCallback = NewsDiffUtilCallback(newList, this.toList())
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // itemList is refilled before dispatchUpdatesTo, so the rows RecyclerView rebinds read
            // the new items.
            this.clear()
            this.addAll(newList)
            diffResult.dispatchUpdatesTo(this@NewsAdapter)
        }
    }

    // Drops components of the "TY_CO_C100LAYV24" type that carry no HTML content
    private fun removeInvalidData(components: List<BlockNewsViewType>): List<BlockNewsViewType> {
        // Works on a copy, so the list being iterated is never modified. Items that are not a
        // ComponentVo are always kept, and a null or empty htmls list counts as having no content.
        // remove() deletes the first equal element, but every element is visited, so each matching
        // duplicate is also removed.
        val newList = components.toMutableList()
        components.forEach { component ->
            (component as? ComponentVo)?.let { element ->
                if (element.type?.uid == "TY_CO_C100LAYV24") {
                    if (element.htmls.isNullOrEmpty()){
                        newList.remove(component)
                    }
                }
            }
        }
        return newList
    }
    // A row's identity is its ComponentVo id. Every item in both lists must be a ComponentVo, or
    // the cast throws ClassCastException. Content comparison is inherited from BaseUtilCallback.
    class NewsDiffUtilCallback(private var new: List<BlockNewsViewType>, private var old: List<BlockNewsViewType>)
        : BaseUtilCallback<BlockNewsViewType>(new, old) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldId = (old[oldItemPosition] as ComponentVo).id
            val newId = (new[newItemPosition] as ComponentVo).id
            return  oldId == newId
        }
    }
}
