/*
 * Binds one news block to a section header and a nested list of media items, with the block type
 * fixed when the holder is created. onBind reads the title and items only when the bound item is a
 * ComponentVo. When there is at least one item, it picks a layout manager by block type, sets a
 * MultimediaAdapter over a copy of the items, and then sets the show-more button and list
 * background visibility. The helper methods all branch on the same blockType.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.MultimediaAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsBlockMultiViewHolder constructor(itemView: View,
                                           val blockType: BlockNewsViewType.BlockType) :
        BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    /**
     * Nullable so that the ?. calls in onBind skip the title container's visibility when the
     * layout has no such view.
     */
    private val containerSection: View? by lazy { itemView.findViewById<View>(R.id.item_multimedia__label__title_section) }
    private val lbSection: TextView by lazy { itemView.findViewById<TextView>(R.id.view_header__label__title) }
    private val rvMultimedia: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.item_multimedia__rv__media) }
    private val viewBackgroundRv: View by lazy { itemView.findViewById<View>(R.id.item_multimedia__view__bg_rv) }
    private val btnShowMore: Button by lazy { itemView.findViewById<Button>(R.id.item_multimedia__btn__sow_more) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        (item as? ComponentVo)?.let {
            if (it.title.isNullOrEmpty()) containerSection?.visibility = View.GONE
            else {
                lbSection.text = it.title
                containerSection?.visibility = View.VISIBLE
            }

            // When items is null or empty, the inner list, button and background keep their state
            // from any earlier bind.
            it.items?.let { items ->
                if (items.isNotEmpty()) {
                    with(rvMultimedia) {
                        // PODCAST scrolls horizontally and OPENED_12_LATERAL_TEXT stacks
                        // vertically. Every other type gets the two-column grid from
                        // configGridLayout.
                        layoutManager = when (blockType) {
                            BlockNewsViewType.BlockType.PODCAST -> LinearLayoutManager(context,
                                    LinearLayoutManager.HORIZONTAL, false)
                            BlockNewsViewType.BlockType.OPENED_12_LATERAL_TEXT -> LinearLayoutManager(context,
                                    LinearLayoutManager.VERTICAL, false)
                            else -> configGridLayout(context)
                        }
                        // toMutableList hands the adapter a new list rather than the item's own
                        // collection.
                        adapter = createAdapter(items.toMutableList(), callback)
                    }

                    configVisibilityButtonShowMore()
                    configVisibilityBgList()
                }
            }
        }
    }

    private fun configVisibilityButtonShowMore() {
        // Both branches leave the button hidden, so it never shows for any block type.
        when (blockType) {
            BlockNewsViewType.BlockType.MODULE_4_4_4,
            BlockNewsViewType.BlockType.MODULE_6,
            BlockNewsViewType.BlockType.LISTEN_AGAIN,
            BlockNewsViewType.BlockType.PODCAST -> {
                with(btnShowMore) {
                    visibility = View.GONE
                    setOnClickListener {
                    }
                }
            }
            else -> btnShowMore.visibility = View.GONE
        }
    }

    private fun configVisibilityBgList() {
        // Only LISTEN_AGAIN and PODCAST show the backdrop behind the list.
        viewBackgroundRv.visibility = when (blockType) {
            BlockNewsViewType.BlockType.LISTEN_AGAIN,
            BlockNewsViewType.BlockType.PODCAST -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun configGridLayout(context: Context): RecyclerView.LayoutManager {
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Spans are out of the grid's two columns. For GROUP_5_CONTENTS, position 0 spans 2
            // and fills the first row, then positions 1 and 2 span 1 each and share the next row.
            // Types returning 2 put one item per row, and the default of 1 puts two items per row.
            override fun getSpanSize(position: Int): Int {
                return when (blockType) {
                    BlockNewsViewType.BlockType.GROUP_8_4_4,
                    BlockNewsViewType.BlockType.MODULE_6_6,
                    BlockNewsViewType.BlockType.LISTEN_AGAIN,
                    BlockNewsViewType.BlockType.MODULE_6,
                    BlockNewsViewType.BlockType.MODULE_4_4_4 -> 2

                    BlockNewsViewType.BlockType.GROUP_5_CONTENTS,
                    BlockNewsViewType.BlockType.MODULE_PROGRAM_TDJ -> if (position == 0) 2 else 1
                    else -> 1
                }
            }
        }

        return manager
    }

    /**
     * Passing blockType lets the adapter lay out its items for the same block variant.
     */
    private fun createAdapter(items: MutableList<ItemNewsViewType>, callback: (NewsActionView) -> Unit): MultimediaAdapter {
        return MultimediaAdapter(items, blockType, callback)
    }
}
