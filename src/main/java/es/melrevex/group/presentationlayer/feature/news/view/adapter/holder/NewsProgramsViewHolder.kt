/*
 * Binds a ComponentVo block to a section with a title label and a vertical nested list of its
 * items. The list is driven by MoreProgramsAdapter, which receives the outer callback so taps
 * inside it reach the same handler as the rest of the feed. Both views are looked up lazily and
 * typed nullable, so every use goes through a safe call, and items that are not ComponentVo bind
 * nothing.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.MoreProgramsAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsProgramsViewHolder(itemView: View) : BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {
    private val contentRv: RecyclerView? by lazy { itemView.findViewById(R.id.item_news_programs__rv__content) }
    private val titleLabel: TextView? by lazy { itemView.findViewById(R.id.item_news_programs__label__title) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        if (item is ComponentVo) {
            titleLabel?.text = item.name
            titleLabel?.setVisibility(false)
            // A null items list leaves the previous layout manager and adapter in place; otherwise
            // every bind creates a new LinearLayoutManager and a new adapter over a mutable copy
            // of the list.
            item.items?.let {
                contentRv?.layoutManager = LinearLayoutManager(contentRv?.context, RecyclerView.VERTICAL, false)
                contentRv?.adapter = MoreProgramsAdapter(it.toMutableList(), callback)
            }
        }
    }
}
