/*
 * Binds a protagonists block. For a ProtagonistsReligionVo with a non-null title and a non-empty
 * list, it shows the title and lists the entries in a nested vertical RecyclerView through
 * RelatedListAdapter. Each bind creates a fresh layout manager and adapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProtagonistsReligionVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.RelatedListAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

internal class ProtagonistReligionViewHolder(itemView: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val titleLabel: TextView by lazy { itemView.findViewById(R.id.item_detail_news_protagonists__label__title) }
    private val contentRecycler: RecyclerView by lazy { itemView.findViewById(R.id.item_detail_news_protagonists__recycler__content) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit?) {
        val vo = item as? ProtagonistsReligionVo
        // If the title is null, or the list is null or empty, nothing is bound, so the views keep
        // whatever an earlier bind set.
        vo?.takeIf { it.title != null && it.list.isNullOrEmpty().not() }?.let { data ->
            titleLabel.text = data.title

            // Null entries are dropped before the list reaches the adapter, so a list made only of
            // nulls passes the check above yet shows no rows.
            with(contentRecycler) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Actions from the related rows are forwarded unchanged to the holder's
                // callback; each bind shows its own list.
                adapter = RelatedListAdapter(data.list.filterNotNull(), { action -> callback.invoke(action) })
            }
        }
    }
}
