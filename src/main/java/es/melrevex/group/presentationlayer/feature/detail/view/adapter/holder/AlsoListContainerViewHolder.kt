/*
 * Binds a row that holds a horizontal RecyclerView of related items under a fixed title. Each bind
 * builds a new inner AlsoListAdapter and passes its actions up to the outer callback. The row is
 * hidden when there is nothing to show.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AlsoListVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.AlsoListAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

@Suppress("NAME_SHADOWING", "PLUGIN_WARNING")
class AlsoListContainerViewHolder(itemView: View) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    /**
     * The view is found on first use and then kept for as long as this holder lives.
     */
    private val contentRecycler: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.item_detail_news_protagonists__recycler__content)
    }

    private val titleLabel: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_detail_news_protagonists__label__title)
    }

    /**
     * Anything that is not an AlsoListVo is skipped, so the row keeps whatever it showed from its
     * last bind.
     */
    override fun onBind(item: ItemSearchViewType, callback: ((SearchActionView) -> Unit)) {
        (item as? AlsoListVo)?.let { vo ->
            if (vo.content.isNullOrEmpty()) {
                // Null and empty content are handled alike: the whole row is passed false.
                itemView.setVisibility(false)
            } else {
                // Holders are reused, so a row hidden by an earlier bind must be made visible
                // again here.
                itemView.setVisibility(true)
                // The title always comes from the same string resource, whatever the item holds.
                titleLabel.text = titleLabel.context.getString(R.string.label_opinion_more)
                // A new layout manager is set on every bind, laying items out left to right.
                contentRecycler.layoutManager = LinearLayoutManager(contentRecycler.context, RecyclerView.HORIZONTAL, false)
                // The content is copied into a mutable list, so the inner adapter does not
                // share the item's own list; each bind shows its own content.
                contentRecycler.adapter = AlsoListAdapter(vo.content.toMutableList()) { callback.invoke(it) }
            }
        }
    }
}
