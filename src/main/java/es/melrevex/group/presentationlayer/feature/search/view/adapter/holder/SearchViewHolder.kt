/*
 * Binds one search result row: it picks a title, loads a picture, shows a media-type badge and
 * sets a click that reports the item through the callback. onBind fills the row only when the item
 * is a SearchItemVo. Any other ItemSearchViewType leaves the views untouched and gets a click that
 * sends SearchActionView.None. The three child views are looked up lazily on first use and then
 * reused each time the same holder is bound again.
 */
package es.melrevex.group.presentationlayer.feature.search.view.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SearchViewHolder(
    itemView: View
) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val container: View = itemView

    private val lbTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.item_home__label__title) }
    private val imgItem: ImageView by lazy { itemView.findViewById(R.id.item_home__img) }
    private val mediaTypeImg: ImageView by lazy { itemView.findViewById(R.id.item_home__img__type) }

    /**
     * The click listener and the visible state are set again on every bind of a SearchItemVo, so a
     * reused holder does not keep the previous row's badge or action.
     */
    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? SearchItemVo)?.let { content ->
            if (!content.title.isNullOrEmpty()) {
                lbTitle.text = content.title
            } else {
                lbTitle.text = content.name
            }
            // The placeholder is used only when both lists are null or empty, and the badge is
            // hidden in that case as well.
            if (content.media.isNullOrEmpty() && content.mediaX.isNullOrEmpty()) {
                imgItem.setDefaultImageResource(R.drawable.ic_place_holder_news, imgItem.context)
                mediaTypeImg.setVisibility(false)
            } else {
                // The first mediaX entry falls back to its thumbnails when it has no media
                val image = when {
                    !content.mediaX.isNullOrEmpty() -> MediaUtils.Presset.getBestMedia(
                        content.mediaX?.firstOrNull()?.media ?: content.mediaX?.firstOrNull()?.thumb
                    )?.let { media ->
                        media.image
                            ?: media.file
                    }
                    else -> MediaUtils.Presset.getBestMedia(content.media)?.let { media ->
                        media.image
                            ?: media.file
                    }
                }

                imgItem.loadWithGlide(image, R.drawable.ic_place_holder_news)

                // The badge type uses the opposite priority to the image: media first, read from
                // the item's own type, then the type of the first mediaX entry. With both lists
                // filled, the picture comes from mediaX but the badge comes from content.type.
                val mediaType =
                    when {
                        !content.media.isNullOrEmpty() -> MediaUtils.Type.getMediaType(content.type)
                        !content.mediaX.isNullOrEmpty() -> MediaUtils.Type.getMediaType(content.mediaX!![0].type)
                        else -> MediaUtils.Type.UNKNOWN
                    }
                when (mediaType) {
                    // These three types show no badge, so the row displays only the picture.
                    MediaUtils.Type.IMAGE, MediaUtils.Type.UNKNOWN, MediaUtils.Type.NEWS -> {
                        mediaTypeImg.setVisibility(false)
                    }

                    else -> {
                        mediaTypeImg.setVisibility(true)
                        // A visible badge with a type other than these three gets ic_emty.
                        val imageIds = when (mediaType) {
                            MediaUtils.Type.AUDIO -> R.drawable.ic_sound
                            MediaUtils.Type.VIDEO -> R.drawable.ic_video_red
                            MediaUtils.Type.PODCAST -> R.drawable.ic_podcast
                            else -> R.drawable.ic_emty
                        }
                        itemView.findViewById<ImageView>(R.id.item_home__img__type)
                            .setImageResource(imageIds)
                    }
                }
            }

            // The listener is replaced on each bind so that it captures the current content rather
            // than an earlier item.
            container.setOnClickListener {
                callback.invoke(SearchActionView.ItemContentAction(content))
            }
        } ?: run {
            container.setOnClickListener {
                callback.invoke(SearchActionView.None)
            }
        }
    }
}
