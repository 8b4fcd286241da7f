/*
 * Binds a row that holds a horizontal carousel: on each bind it builds a new CarrouselAdapter over
 * a copy of the item's content, with a new layout manager, and passes every inner action straight
 * to the outer callback.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.CarrouselListVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.CarrouselAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class CarrouselListViewHolder(itemView: View) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val contentRecycler: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.item_detail_news_list_carrousel__recycler__content)
    }

    /**
     * Unlike the "also" container, this holder does not hide itself when the content is empty; an
     * empty list gives an empty carousel.
     */
    override fun onBind(item: ItemSearchViewType, callback: ((SearchActionView) -> Unit)) {
        (item as? CarrouselListVo)?.let { vo ->
            contentRecycler.layoutManager = LinearLayoutManager(contentRecycler.context, RecyclerView.HORIZONTAL, false)
            // The content is copied, so the inner adapter gets its own list rather than the
            // item's.
            contentRecycler.adapter = CarrouselAdapter(vo.content.toMutableList()) { callback.invoke(it) }
        }
    }

}
