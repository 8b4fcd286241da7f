/*
 * Binds a compact news row showing only a title, an image and an optional media-type icon. The
 * adapter calls onBind, which fills the views from an ItemVo and wires the row click to the
 * callback. Any other item type only gets a click that reports NewsActionView.None. The image
 * comes from the item's first media entry when one exists, and otherwise from the item's own image
 * URL or a placeholder. The icon is shown only for certain block layouts, through showIconType.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SmallItemViewHolder(
    itemView: View,
    private val blockType: BlockNewsViewType.BlockType
) :
    BaseViewTypeHolder<ItemNewsViewType, NewsActionView>(itemView) {

    private val container by lazy { itemView }
    private val lbTitle by lazy { itemView.findViewById<AppCompatTextView>(es.melrevex.group.presentationlayer.R.id.item_home__label__title) }
    private val imgItem by lazy { itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img) }

    /**
     * Unlike the podcast holder, the title is set as plain text without HTML parsing.
     */
    override fun onBind(item: ItemNewsViewType, callback: (NewsActionView) -> Unit) {
        if (item is ItemVo) {
            item.title?.let { title ->
                if (title.isNotEmpty()) {
                    lbTitle.text = title
                }
            }
            val multimediaVos = item.media
            if (!multimediaVos.isNullOrEmpty()) {
                // Only the first media entry is used. If that entry is null, neither the image nor
                // the type icon is touched during this bind.
                multimediaVos.first()?.let { multimediaVo ->
                    val media = MediaUtils.Presset.getBestMedia(multimediaVo.media)
                        ?: MediaUtils.Presset.getBestMedia(multimediaVo.thumb)

                    // The image source is tried in order: the chosen media's image, then the
                    // item's image URL, then the media's file. For example, a thumb with no image
                    // but a file, on an item without its own image, loads that file.
                    imgItem.loadWithGlide(
                        media?.image ?: item.image ?: media?.file,
                        es.melrevex.group.presentationlayer.R.drawable.ic_place_holder_home
                    )

                    // Only these five block types can show a type icon, and every other layout
                    // hides it.
                    when (blockType) {
                        BlockNewsViewType.BlockType.MODULE_4_4_4,
                        BlockNewsViewType.BlockType.GROUP_8_4_4,
                        BlockNewsViewType.BlockType.MODULE_4,
                        BlockNewsViewType.BlockType.MODULE_6,
                        BlockNewsViewType.BlockType.GROUP_5_CONTENTS -> showIconType(multimediaVo)
                        else -> itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type).visibility =
                            View.GONE
                    }
                }
            } else {
                // With no media list, the type icon is always hidden. The image comes from the
                // item URL if it has one, and otherwise from the default placeholder resource.
                if (!item.image.isNullOrEmpty()) {
                    imgItem.loadWithGlide(
                        item.image,
                        es.melrevex.group.presentationlayer.R.drawable.ic_place_holder_home
                    )
                    itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type).visibility =
                        View.GONE
                } else {
                    imgItem.setDefaultImageResource(
                        R.drawable.ic_place_holder_home,
                        imgItem.context
                    )
                    itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type).visibility =
                        View.GONE
                }

            }

            container.setOnClickListener { callback.invoke(NewsActionView.ItemContentClickAction(item)) }
        } else {
            container.setOnClickListener { callback.invoke(NewsActionView.None) }
        }
    }


    /**
     * Decides whether the type icon appears for one media entry, and which drawable it shows.
     */
    private fun showIconType(multimedia: MediaXVo) {
        val type = MediaUtils.Type.getMediaType(multimedia.type)
        // Null or empty type strings and the image, news and unknown types get no icon, so the
        // view is hidden.
        if (multimedia.type.isNullOrEmpty() ||
            type == MediaUtils.Type.IMAGE ||
            type == MediaUtils.Type.NEWS ||
            type == MediaUtils.Type.UNKNOWN
        ) {
            itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type).visibility = View.GONE
        } else {
            val icon = when (type) {
                MediaUtils.Type.PODCAST -> R.drawable.ic_podcast
                MediaUtils.Type.VIDEO -> R.drawable.ic_video_red
                MediaUtils.Type.AUDIO -> R.drawable.ic_sound
                else -> es.melrevex.group.presentationlayer.R.drawable.ic_emty
            }
            // The drawable is tinted with a fixed color before it is shown. If the drawable cannot
            // be loaded, the icon view keeps its previous image and visibility.
            ContextCompat.getDrawable(itemView.context, icon)?.let { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    ContextCompat.getColor(itemView.context, es.melrevex.group.presentationlayer.R.color.icon_multimedia_big_news)
                )
                itemView.findViewById<ImageView>(es.melrevex.group.presentationlayer.R.id.item_home__img__type).apply {
                    setImageDrawable(drawable)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
