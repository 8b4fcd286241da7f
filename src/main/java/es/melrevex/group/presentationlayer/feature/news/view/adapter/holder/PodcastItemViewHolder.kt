/*
 * Binds a news item to a row that shows a title, a subtitle, an image, a duration or date label
 * and a media-type icon. The adapter calls onBind with each item and a callback, and taps on the
 * whole row send an action back through that callback. Only ItemVo entries fill the views; any
 * other item only gets a click that reports NewsActionView.None. Views are looked up lazily on
 * first use and then cached for later binds.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.getColloquialDateText
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class PodcastItemViewHolder(
    itemView: View,
    private val blockType: BlockNewsViewType.BlockType,
) : BaseViewTypeHolder<ItemNewsViewType, NewsActionView>(itemView) {

    private val container by lazy { itemView }
    private val lbTitle by lazy { itemView.findViewById<AppCompatTextView>(es.melrevex.group.presentationlayer.R.id.item_home__label__title) }
    private val lbSubtitle by lazy {
        itemView.findViewById<AppCompatTextView>(es.melrevex.group.presentationlayer.R.id.item_home__label__subtitle)
    }
    private val lbDuration by lazy { itemView.findViewById<AppCompatTextView>(es.melrevex.group.presentationlayer.R.id.item_home__label__info) }
    private val imgItem by lazy { itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img) }
    private val typeImg by lazy { itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type) }


    /**
     * Title and lead are parsed as HTML, so markup in the text is rendered rather than shown raw.
     */
    override fun onBind(item: ItemNewsViewType, callback: (NewsActionView) -> Unit) {
        if (item is ItemVo) {
            // A null or empty title leaves the label's current text unchanged, and the lead
            // behaves the same way.
            item.title?.let { title ->
                if (title.isNotEmpty()) {
                    lbTitle.text = Html.fromHtml(title)
                }
            }
            item.lead?.let { lead ->
                if (lead.isNotEmpty()) {
                    lbSubtitle.text = Html.fromHtml(lead)
                }
            }
            // With no direct image URL, the best entry from the first media item supplies both the
            // picture and the duration text. If nothing is found there, a static placeholder is
            // shown instead. With a direct image URL, the info label shows the publication date as
            // colloquial text rather than a duration.
            if (item.image.isNullOrEmpty())
                MediaUtils.Presset.getBestMedia(item.media?.firstOrNull()?.media)?.let { media ->
                    imgItem.loadWithGlide(media.image, es.melrevex.group.presentationlayer.R.drawable.ic_place_holder_news)
                    lbDuration.text = media.duration
                } ?: run {
                    imgItem.setImageResource(es.melrevex.group.presentationlayer.R.drawable.ic_place_holder_home)
                }
            else {
                imgItem.loadWithGlide(item.image, es.melrevex.group.presentationlayer.R.drawable.ic_place_holder_home)
                lbDuration.text = item.publicationDate?.getColloquialDateText(itemView.context)
            }


            // The match is exact and case-sensitive, and any unlisted or null type falls back to
            // the podcast icon. For example, "Video" gets the podcast icon.
            val typeView = when (item.type) {
                "video" -> es.melrevex.group.presentationlayer.R.drawable.ic_video_red
                "audio" -> es.melrevex.group.presentationlayer.R.drawable.ic_sound
                "podcast" -> es.melrevex.group.presentationlayer.R.drawable.ic_podcast
                else -> es.melrevex.group.presentationlayer.R.drawable.ic_podcast
            }
            typeImg.setImageResource(typeView)

            // The click action carries the bound item itself, so the handler receives the item
            // that was shown.
            container.setOnClickListener { callback.invoke(NewsActionView.ItemContentClickAction(item)) }
        } else {
            container.setOnClickListener { callback.invoke(NewsActionView.None) }
        }
    }
}
