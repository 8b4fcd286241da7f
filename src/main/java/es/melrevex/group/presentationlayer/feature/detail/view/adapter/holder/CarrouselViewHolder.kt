/*
 * Binds a search result into a carousel card on the detail screen. It shows the title, loads a
 * thumbnail with Glide, overlays a video or sound badge, and routes taps to the screen's callback.
 * onBind ignores any item that is not a SearchItemVo and leaves the recycled views as they were.
 * The badge is chosen from the first mediaX entry's type, while the tap action is chosen from the
 * item's own type, so the two can differ.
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
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class CarrouselViewHolder(itemView: View) :
    BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val container: View = itemView
    /**
     * Views are looked up lazily on the first bind and then reused for every later bind of this
     * recycled holder.
     */
    private val contentImg by lazy { itemView.findViewById<ImageView>(R.id.item_detail_news_carrousel__img__title) }
    private val titleLabel by lazy { itemView.findViewById<TextView>(R.id.item_detail_news_carrousel__label__title) }
    private val mediaImg by lazy { itemView.findViewById<ImageView>(R.id.item_detail_news_carrousel__img__media) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? SearchItemVo)?.let { searchItemVo ->
            titleLabel.text = searchItemVo.title
            // Prefers the item's own media and falls back to the first mediaX entry's media only
            // when that is null; getBestMedia receives null if both are missing.
            val media = MediaUtils.Presset.getBestMedia(searchItemVo.media ?: searchItemVo.mediaX?.firstOrNull()?.media)
            // Uses the image URL when present, otherwise the file URL; if neither exists,
            // loadWithGlide gets null, with R.drawable.ic_logo passed as its drawable argument.
            val mediaUrl = media?.image ?: media?.file
            contentImg.loadWithGlide(mediaUrl, R.drawable.ic_logo)

            // Visibility is reset on each bind because a recycled holder may have hidden the badge
            // for a previous item; the else branch hides it again for any other type or for a
            // missing mediaX.
            mediaImg.setVisibility(true)
            when (searchItemVo.mediaX?.firstOrNull()?.type) {
                "video" ->
                    mediaImg.setDefaultImageResource(
                        R.drawable.ic_video_red,
                        container.context
                    )
                "audio", "podcast" ->
                    mediaImg.setDefaultImageResource(R.drawable.ic_sound, container.context)
                else ->
                    mediaImg.setVisibility(false)
            }

            // The listener is replaced on every bind, so it captures the item currently bound.
            // "video" maps to ItemRelatedVideo, "audio" and "podcast" map to ItemRelatedPodcast,
            // and anything else maps to ItemContentAction.
            container.setOnClickListener {
                when (searchItemVo.type) {
                    "video" -> callback.invoke(SearchActionView.ItemRelatedVideo(searchItemVo))
                    "audio", "podcast" -> callback.invoke(SearchActionView.ItemRelatedPodcast(searchItemVo))
                    else -> callback.invoke(SearchActionView.ItemContentAction(searchItemVo))
                }
            }
        }
    }
}
