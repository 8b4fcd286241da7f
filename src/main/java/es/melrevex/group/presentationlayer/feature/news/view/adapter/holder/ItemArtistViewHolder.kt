/*
 * Binds an artist row, showing its name and a picture picked from its first media entry, and
 * reports a click with the ArtistVo. The item arrives as ItemNewsViewType and is only bound when
 * it is an ArtistVo. The name and picture are reset on every bind, so recycled rows do not keep
 * another artist's data.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ItemArtistViewHolder(itemView: View) : BaseViewTypeHolder<ItemNewsViewType, NewsActionView>(itemView) {
    private val container = itemView
    /**
     * Lazy lookups run findViewById on first access, which is the first bind.
     */
    private val artistImg: ImageView by lazy { itemView.findViewById(R.id.item_artist__img__artist) }
    private val artistLabel: TextView by lazy { itemView.findViewById(R.id.item_artist__label__artist) }

    override fun onBind(item: ItemNewsViewType, callback: ((NewsActionView) -> Unit)) {
        (item as? ArtistVo)?.let { artistVo ->
            if (artistVo.name.isNullOrEmpty()) artistLabel.text = "" else artistLabel.text = artistVo.name
            // Only the first media entry is used for the picture. Null or empty media loads the
            // placeholder, so a recycled view drops the previous artist's picture.
            if (!artistVo.media.isNullOrEmpty()) {
                // Only the nested media list of entry 0 is handed to getBestMedia, and its result
                // may be null.
                val bestMedia: MediaVo? = MediaUtils.Presset.getBestMedia(artistVo.media[0].media)
                // When no variant has an image, loadWithGlide loads the placeholder.
                artistImg.loadWithGlide(
                        bestMedia?.image,
                        R.drawable.ic_place_holder_artist,
                        true)
            } else {
                // The call without the third argument relies on loadWithGlide's default for it.
                artistImg.loadWithGlide(null, R.drawable.ic_place_holder_artist)
            }
            // The listener captures this artistVo and replaces any listener from an earlier bind.
            container.setOnClickListener {
                callback.invoke(NewsActionView.ItemArtistClickAction(artistVo))
            }
        }
    }
}
