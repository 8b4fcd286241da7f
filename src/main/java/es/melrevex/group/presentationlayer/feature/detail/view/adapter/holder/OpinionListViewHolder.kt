/*
 * Binds one opinion row of a detail list. When the bound item is a SearchItemVo, it shows the
 * first author's icon and name along with the item's title, and makes the whole row clickable. The
 * three views are looked up lazily on first use, so findViewById runs once per holder rather than
 * on every bind. Any other item type leaves the row untouched, including a click listener set by
 * an earlier bind.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

internal class OpinionListViewHolder(itemView: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {
    private val container: View = itemView
    private val authorImg: ImageView by lazy { itemView.findViewById(R.id.item_detail_news_opinion__img__author) }
    private val contentLabel: TextView by lazy { itemView.findViewById(R.id.item_detail_news_opinion__label__content) }
    private val authorLabel: TextView by lazy { itemView.findViewById(R.id.item_detail_news_opinion__label__author) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit?) {
        val vo = item as? SearchItemVo
        vo?.let { data ->
            authorImg.loadWithGlide(data.authors?.firstOrNull()?.icon, R.drawable.ic_logo, true)
            contentLabel.text = data.title
            // Only the first author is used; a null or empty author list sets the label text to
            // null.
            authorLabel.text = data.authors?.firstOrNull()?.name

            // The click wraps the whole SearchItemVo in ItemContentAction and passes it to the
            // adapter's callback.
            container.setOnClickListener { callback.invoke(SearchActionView.ItemContentAction(data)) }
        }
    }
}
