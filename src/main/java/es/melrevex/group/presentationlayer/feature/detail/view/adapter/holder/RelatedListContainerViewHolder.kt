/*
 * Binds a related-lists block. When the item is a RelatedListVo, it sets the title and shows the
 * content in a vertical RecyclerView. Unlike the protagonists holder, this one creates its
 * RelatedListAdapter once, starting empty. Later binds only pass the new content to the adapter's
 * updateData. Actions from the adapter go to onItemAction.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.RelatedListVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.RelatedListAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * ViewHolder para el contenedor de listas relacionadas.
 */
class RelatedListContainerViewHolder(
    container: View
): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(container) {

    private val labelTitle: TextView by lazy {
        container.findViewById(R.id.item_detail_news__label__title)
    }

    private val contentRecycler: RecyclerView by lazy {
        container.findViewById(R.id.item_detail_news_list_carrousel__recycler__content)
    }

    override fun onBind(item: ItemSearchViewType, onItemAction: (SearchActionView) -> Unit) {
        if (item is RelatedListVo) {
            val itemRelatedTitle = item.relatedTitle
            val itemRelatedList = item.content
            
            labelTitle.text = itemRelatedTitle

            val context = contentRecycler.context
            contentRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is created only when none is set, so a recycled holder keeps the same
            // instance. Its lambda keeps the onItemAction from that first bind.
            if (contentRecycler.adapter == null) {
                contentRecycler.adapter = RelatedListAdapter(mutableListOf()) { view ->
                    onItemAction.invoke(view)
                }
            }
            // The cast relies on the adapter set above being a RelatedListAdapter. Any other
            // adapter on this recycler would throw ClassCastException here.
            val adapter = contentRecycler.adapter as RelatedListAdapter
            adapter.updateData(itemRelatedList)
        }
    }
}
