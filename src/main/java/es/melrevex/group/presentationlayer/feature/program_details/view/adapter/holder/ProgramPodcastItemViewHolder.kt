/*
 * Binds one podcast-list row. When the bound item is an AudioVo, it fills in the title, image and
 * type icon and wires the click handlers, and each click wraps that AudioVo in a PodcastActionView
 * passed to the adapter's callback. Any other item only gets a row click that reports
 * PodcastActionView.None. Child views are looked up lazily on first use.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ProgramPodcastItemViewHolder(itemView: View): BaseViewTypeHolder<ItemPodcastViewType, PodcastActionView>(itemView) {

    private val container: View = itemView
    private val lbTitle: TextView by lazy { container.findViewById<AppCompatTextView>(R.id.item_home__label__title) }
    private val imgItem: ImageView by lazy { container.findViewById(R.id.item_home__img) }
    private val imgType: ImageView by lazy { container.findViewById(R.id.item_home__img__type) }
    /**
     * Nullable because the share icon may be absent from the inflated layout; findViewById then
     * returns null and the share click is never wired.
     */
    private val imgShare: ImageView? by lazy { container.findViewById(R.id.item_home__img__share) }

    override fun onBind(item: ItemPodcastViewType, callback: (PodcastActionView) -> Unit) {
        (item as? AudioVo)?.run {

            // The title is only written when present, so a null or empty title leaves the label
            // showing whatever text it had before.
            if (!this.item?.title.isNullOrEmpty()) {
                lbTitle.text = this.item?.title
            }

            // MediaUtils picks the best media entry for the image URL; with no entry an empty
            // string is loaded, alongside the news placeholder drawable.
            val bestImage = MediaUtils.Presset.getBestMedia((this.item as MediaXVo).media)?.image ?: ""
            imgItem.loadWithGlide(bestImage, R.drawable.ic_place_holder_news)

            container.setOnClickListener {
                callback.invoke(
                    PodcastActionView.ItemContentClickAction(this)
                )
            }
            imgShare?.setOnClickListener {
                callback.invoke(
                    PodcastActionView.ItemContentShareClickAction(this)
                )
            }
            // Unqualified item here is the onBind parameter, not the AudioVo's own item, because
            // parameters take priority over receiver members; its type picks the icon, and any
            // unlisted type falls back to ic_emty.
            val typeIconRes = when (item.type) {
                ItemPodcastViewType.PodcastViewType.TYPE_AUDIO -> {
                    R.drawable.ic_sound
                }
                ItemPodcastViewType.PodcastViewType.TYPE_VIDEO -> {
                     R.drawable.ic_video_red
                }

                ItemPodcastViewType.PodcastViewType.TYPE_PODCAST -> {
                    R.drawable.ic_podcast
                }

                else -> {
                    R.drawable.ic_emty
                }
            }
        imgType.setImageResource(typeIconRes)
        }
        ?: run {
            container.setOnClickListener { callback.invoke(PodcastActionView.None) }
        }
    }
}
