/*
 * Binds a block-news item that is a ComponentVo to a card showing its first entry's title,
 * HTML-rendered lead, a Glide-loaded image and an optional media-type badge. The view lookups are
 * lazy, so each runs on first use and is kept for later binds of the recycled holder. A tap on the
 * card sends that first entry through the callback, while items of any other type get a click that
 * sends NewsActionView.None.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.fromHtml
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsOpenedTwelveViewHolder(itemView: View) : BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val container: View = itemView
    private val lbTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.item_home__label__title) }
    private val lbDescription: AppCompatTextView by lazy { itemView.findViewById(R.id.item_home__label__description) }
    private val imgItem: ImageView by lazy { itemView.findViewById(R.id.item_home__img) }
    private val imgTypeItem: ImageView by lazy { itemView.findViewById(R.id.item_home__img__type) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        if (item is ComponentVo) {
            // Only the first entry of items is shown; a null or empty list leaves the card's views
            // as they are and sets no click listener.
            if (!item.items.isNullOrEmpty()) {

                val collectionItem = item.items!![0]

                // Title and lead are written only when present, so a blank value leaves the view's
                // current text in place.
                if (!collectionItem?.title.isNullOrEmpty())
                    lbTitle.text = collectionItem?.title

                if (!collectionItem?.lead.isNullOrEmpty())
                    lbDescription.text = collectionItem?.lead.fromHtml()

                if (!collectionItem?.media.isNullOrEmpty()){
                    val mediaCollection =  collectionItem?.media?.get(0)
                    val typeData = MediaUtils.Type.getMediaType(mediaCollection?.type)
                    // The badge is hidden when the type is blank or resolves to IMAGE or UNKNOWN;
                    // AUDIO, VIDEO and PODCAST get their own icon and any other type gets ic_emty.
                    if (mediaCollection?.type.isNullOrEmpty() || typeData == MediaUtils.Type.IMAGE || typeData == MediaUtils.Type.UNKNOWN){
                        // The other branch sets this view back to VISIBLE for later bound items
                        // that carry a typed media.
                        imgTypeItem.visibility = View.GONE
                    }else{
                        imgTypeItem.visibility = View.VISIBLE
                        imgTypeItem.setImageResource(
                            when (typeData) {
                                MediaUtils.Type.AUDIO -> R.drawable.ic_sound
                                MediaUtils.Type.VIDEO -> R.drawable.ic_video_red
                                MediaUtils.Type.PODCAST -> R.drawable.ic_podcast
                                else -> R.drawable.ic_emty
                            }
                        )
                    }
                    // getBestMedia chooses among the first media's presets, and its image URL is
                    // preferred over its file URL, with ic_place_holder_news passed to Glide as
                    // the placeholder.
                    val bestMedia = MediaUtils.Presset.getBestMedia(mediaCollection?.media)
                    val fileUrl = bestMedia?.image ?: bestMedia?.file
                    imgItem.loadWithGlide(fileUrl, R.drawable.ic_place_holder_news)
                }

                // The listener captures the entry of this bind, so each rebind replaces the
                // previous listener with one for the new item.
                collectionItem.let { contentItem ->
                    container.setOnClickListener {
                        callback(NewsActionView.ItemContentClickAction(contentItem))
                    }
                }
            }

        } else {
            container.setOnClickListener {
                callback(NewsActionView.None)
            }
        }
    }
}
