/*
 * Binds one entry of a related list. When the item is a SearchItemVo, it shows the title and
 * chooses an icon from the item's type string. The same type decides which SearchActionView a tap
 * on the whole row sends to onItemAction. Matching is exact string equality, so any other value
 * falls to the news icon and the content action.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * ViewHolder para items de listas relacionadas.
 */
class RelatedListViewHolder(
    private val container: View
): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(container) {

    private val mediaImg: ImageView by lazy {
        container.findViewById(R.id.item_detail_news_list__img__media)
    }
    private val titleLabel: TextView by lazy {
        container.findViewById(R.id.item_detail_news_list__label__title)
    }

    override fun onBind(item: ItemSearchViewType, onItemAction: (SearchActionView) -> Unit) {
        if (item is SearchItemVo) {
            titleLabel.text = item.title
            titleLabel.visibility
            // For example, "podcast" gives the podcast icon, while "Video" with a capital letter
            // matches nothing and gets the news icon.
            val drawable: Int = when (item.type) {
                "video" -> R.drawable.ic_news_related_video
                "audio" -> R.drawable.ic_news_related_audio
                "podcast" -> R.drawable.ic_news_related_podcast
                else -> R.drawable.ic_news_related_news
            }
            mediaImg.setDefaultImageResource(drawable, container.context)
            
            val contentItem: SearchItemVo = item
            // The listener is replaced on each SearchItemVo bind, so a recycled row sends the item
            // from its latest such bind. Audio and podcast both map to ItemRelatedPodcast, and
            // only video maps to ItemRelatedVideo.
            container.setOnClickListener {
                when (contentItem.type) {
                    "video" -> onItemAction.invoke(SearchActionView.ItemRelatedVideo(contentItem))
                    "audio", "podcast" -> onItemAction.invoke(SearchActionView.ItemRelatedPodcast(contentItem))
                    else -> onItemAction.invoke(SearchActionView.ItemContentAction(contentItem))
                }
            }
        }
    }
}
