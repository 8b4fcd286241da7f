/*
 * Shows an OpinionListVo as a nested vertical list. onBind gives the inner RecyclerView a layout
 * manager and an OpinionListAdapter built from a mutable copy of content. Each action the inner
 * adapter emits is passed unchanged to the outer callback, so the parent adapter handles opinion
 * clicks like its own.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.OpinionListVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.OpinionListAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class OpinionListContainerViewHolder(itemView: View) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {
    private val contentRecycler: RecyclerView by lazy { itemView.findViewById(R.id.item_detail_news_list_carrousel__recycler__content) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? OpinionListVo)?.run {
            // The list is vertical and not reversed, so items run top to bottom in content order.
            contentRecycler.layoutManager = LinearLayoutManager(
                contentRecycler.context,
                RecyclerView.VERTICAL,
                false
            )
                // The adapter is created on every bind, so each bind shows its own list's items.
                contentRecycler.adapter =
                    OpinionListAdapter(content.toMutableList(), { action ->
                        callback.invoke(action)
                    })

        }
    }
}
