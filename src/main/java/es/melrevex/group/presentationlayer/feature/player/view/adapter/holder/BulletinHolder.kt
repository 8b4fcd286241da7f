/*
 * Binds one highlight row to a bulletin. It unwraps the item's media, fills in the title, theme
 * subtitle, thumbnail and duration, and wires the row and its more icon to send click and share
 * actions through the callback. Child views are looked up from the row the first time they are
 * used and then reused on later binds. When the item is not a HighLightMediaVo whose media is a
 * BoletinVo, onBind changes nothing.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.BoletinVo
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo
import es.melrevex.group.presentationlayer.feature.player.view.adapter.action.HighlightsActionView
import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType
import es.melrevex.group.presentationlayer.utils.formatDurationPodcast
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class BulletinHolder(
        view: View
) : BaseViewTypeHolder<ItemHighlightViewType, HighlightsActionView>(view) {

    /**
     * This is the whole row view, so a tap anywhere on the row reports the bulletin click.
     */
    private val container: View = view

    private val titleLabel by lazy {
        view.findViewById<TextView>(R.id.item_highlight__label__title)
    }

    private val subtitleLabel by lazy {
        view.findViewById<TextView>(R.id.item_highlight__label__subtitle)
    }

    private val contentImg by lazy {
        view.findViewById<ImageView>(R.id.item_highlight__img__content)
    }

    private val durationLabel by lazy {
        view.findViewById<TextView>(R.id.item_highlight__label__time)
    }

    private val moreImg by lazy {
        view.findViewById<ImageView>(R.id.item_highlight__img__more)
    }

    private val mediaImg by lazy {
        view.findViewById<ImageView>(R.id.item_highlight__img__media)
    }

    override fun onBind(item: ItemHighlightViewType, callback: (HighlightsActionView) -> Unit) {
        // The as? cast yields null for any other item type, and that makes the let block below
        // skip.
        val media = (item as? HighLightMediaVo)?.media

        (media as? BoletinVo)?.let { bulletin ->
            titleLabel.text = bulletin.title
            subtitleLabel.text = bulletin.theme?.name

            // Only the first thumbnail's file is used; a null or empty thumb list passes null
            // together with the news placeholder drawable.
            contentImg.loadWithGlide(bulletin.thumb?.firstOrNull()?.file, R.drawable.ic_place_holder_news)
            container.setOnClickListener {
                callback(HighlightsActionView.ItemBulletinClickAction(bulletin))
            }

            moreImg.setOnClickListener {
                callback(HighlightsActionView.ItemBulletinShareClickAction(bulletin))
            }

            // Duration is only shown when the bulletin has at least one media asset
            if (!bulletin.media.isNullOrEmpty()) {
                // Only the first media entry's duration is shown, and a null duration sets the
                // label to null.
                durationLabel.text = bulletin.media[0].duration?.formatDurationPodcast()
            }
        }
    }
}
