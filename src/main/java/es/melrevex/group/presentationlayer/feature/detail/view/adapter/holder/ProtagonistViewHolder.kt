/*
 * Binds a protagonists row of the detail screen. When the item is a ProtagonistsVo with a title
 * and a non-empty list, it shows the title and fills a horizontal RecyclerView with a
 * CarrouselAdapter. Each action from that adapter is forwarded to the onItemAction given at bind
 * time.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProtagonistsVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.CarrouselAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * ViewHolder para el contenedor de protagonistas.
 */
class ProtagonistViewHolder(
    container: View
): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(container) {
    
    private val titleLabel: TextView by lazy {
        container.findViewById(R.id.item_detail_news_protagonists__label__title)
    }
    private val contentRecycler: RecyclerView by lazy {
        container.findViewById(R.id.item_detail_news_protagonists__recycler__content)
    }

    override fun onBind(item: ItemSearchViewType, onItemAction: (SearchActionView) -> Unit) {
        if (item is ProtagonistsVo) {
            // A null title, a null list or an empty list ends the bind before any view is changed.
            val title = item.title ?: return
            val data = item.list ?: return
            if (data.isEmpty()) return
            
            titleLabel.text = title
            
            val context = contentRecycler.context
            // A new layout manager and a new adapter are set on every bind.
            contentRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Null entries are dropped into a mutable copy, so a list of a, null, b shows two
            // cards.
            val list: MutableList<ItemSearchViewType> = data.filterNotNull().toMutableList()
            contentRecycler.adapter = CarrouselAdapter(list) { view ->
                onItemAction.invoke(view)
            }
        }
    }
}
