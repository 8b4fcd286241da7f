/*
 * Binds one row of an "also" list: it shows a search item's title and reports a click on the row
 * as an ItemContentAction carrying that item.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

@Suppress("NAME_SHADOWING", "PLUGIN_WARNING")
class AlsoListViewHolder(itemView: View) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    /**
     * This is the whole row, so the click target is the entire item view, not just the label.
     */
    private val container: View = itemView

    private val contentLabel: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_detail_news_also__label__content)
    }

    /**
     * Items that are not a SearchItemVo leave the label and the old click listener as they were.
     */
    override fun onBind(item: ItemSearchViewType, callback: ((SearchActionView) -> Unit)) {
        (item as? SearchItemVo)?.let { vo ->
            contentLabel.text = vo.title
            // The listener is replaced on each bind, so a reused holder reports the item it now
            // shows.
            container.setOnClickListener { callback.invoke(SearchActionView.ItemContentAction(vo)) }
        }
    }

}
