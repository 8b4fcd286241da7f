/*
 * Binds a news-detail footer row: a title, an optional position number, a thumbnail and a small
 * media-type badge, and turns a tap into actions for the adapter's callback. onBind casts the item
 * to DetailNewsFooterVo, sets the labels, then hands the first non-empty media list to one of two
 * helpers. Both helpers decide the badge through setIconType and load the thumbnail. Items of any
 * other type only get a click listener that reports None.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.DetailNewsFooterVo
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsDetailFooterViewHolder(itemView: View) :
    BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val container: View = itemView
    /**
     * Views are looked up lazily on first access during a bind, then kept for later binds of this
     * holder.
     */
    private val lbPosition: AppCompatTextView by lazy { itemView.findViewById(R.id.item_footer__label__position) }
    private val lbTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.item_footer__label__title) }
    private val imgItem: ImageView by lazy { itemView.findViewById(R.id.item_footer__img) }
    private val imgTypeItem: ImageView by lazy { itemView.findViewById(R.id.item_footer__img__type) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        (item as? DetailNewsFooterVo)?.let {
            // Labels are shown when their value exists and hidden otherwise, so a recycled holder
            // always reflects the bound item.
            if (!it.title.isNullOrEmpty()) {
                lbTitle.text = it.title
                lbTitle.visibility = View.VISIBLE
            } else {
                lbTitle.visibility = View.GONE
            }
            // -1 marks a missing position; any other value, zero included, is shown as text, so 3
            // shows "3".
            if (it.position != -1) {
                lbPosition.text = it.position.toString()
                lbPosition.visibility = View.VISIBLE
            } else {
                lbPosition.visibility = View.GONE
            }

            when {
                // mediaXList takes precedence over mediaList when both are non-empty; with
                // neither, the placeholder is set and the badge is hidden.
                !it.mediaXList.isNullOrEmpty() -> {
                    setViewsForXmedia(it, it.mediaXList)
                }
                !it.mediaList.isNullOrEmpty() -> {
                    setViewsFormedia(it, it.mediaList)
                }
                else -> {
                    imgItem.setDefaultImageResource(
                        R.drawable.ic_place_holder_home,
                        container.context
                    )
                    imgTypeItem.setVisibility(false)
                }
            }


            // The listener is replaced on every bind and captures the Vo bound now; the log action
            // is always sent before the content click action.
            container.setOnClickListener { _ ->
                callback(NewsActionView.ShowLogActionNews)
                callback(NewsActionView.ItemFooterContentClickAction(it))
            }
        } ?: run {
            // Non-footer items still get a listener that replaces any earlier one, so a tap
            // reports None instead of a previously bound item.
            container.setOnClickListener {
                callback(NewsActionView.None)
            }
        }
    }

    /**
     * Only the first MediaXVo is used; onBind calls this only for a non-empty list, so index 0
     * exists. The badge depends on the item's own type, not on the media.
     */
    private fun setViewsForXmedia(item: DetailNewsFooterVo, mediaXList: List<MediaXVo>) {
        val mediaType = MediaUtils.Type.getMediaType(item.type?.name)
        val media = mediaXList[0]
        // IMAGE, UNKNOWN and NEWS hide the badge; every other type goes to setIconType.
        if (mediaType != MediaUtils.Type.IMAGE && mediaType != MediaUtils.Type.UNKNOWN && mediaType != MediaUtils.Type.NEWS) {
            setIconType(mediaType)
        } else {
            imgTypeItem.visibility = View.GONE
        }
        val bestMedia: MediaVo? = MediaUtils.Presset.getBestMedia(media.media)
        // Falls back to the file when the best media has no image; if neither is found, null is
        // passed to the loader.
        val image: String? = bestMedia?.image ?: bestMedia?.file
        imgItem.loadWithGlide(image, R.drawable.ic_place_holder_home)
    }

    private fun setViewsFormedia(item: DetailNewsFooterVo, mediaList: List<MediaVo>) {
        val mediaType = MediaUtils.Type.getMediaType(item.type?.name)
        if (mediaType != MediaUtils.Type.IMAGE && mediaType != MediaUtils.Type.NEWS && mediaType != MediaUtils.Type.UNKNOWN) {
            setIconType(mediaType)
        } else {
            imgTypeItem.visibility = View.GONE
        }
        val bestMedia: MediaVo? = MediaUtils.Presset.getBestMedia(mediaList)
        // Unlike the X-media path there is no fallback to the file, and a missing image becomes an
        // empty string.
        val image = bestMedia?.image ?: ""
        imgItem.loadWithGlide(image, R.drawable.ic_place_holder_home)
    }

    /**
     * Makes the badge visible and picks its icon: AUDIO, VIDEO and PODCAST have their own
     * drawables, and any other type reaching here gets ic_emty.
     */
    private fun setIconType(mediaType: MediaUtils.Type){
        imgTypeItem.visibility = View.VISIBLE
        val drawableIconType: Drawable?
        when (mediaType) {
            MediaUtils.Type.AUDIO -> {
                drawableIconType = ContextCompat.getDrawable(itemView.context, R.drawable.ic_sound)
            }
            MediaUtils.Type.VIDEO -> {
                drawableIconType =
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_video_red)
            }
            MediaUtils.Type.PODCAST -> {
                drawableIconType =
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_podcast)
            }
            else -> {
                drawableIconType = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emty)
            }
        }

        // The drawable is tinted with icon_multimedia_big_news before it is set; if getDrawable
        // returns null, the image is left as it was.
        drawableIconType?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(itemView.context, R.color.icon_multimedia_big_news)
            )
            imgTypeItem.setImageDrawable(it)
        }
    }

}
