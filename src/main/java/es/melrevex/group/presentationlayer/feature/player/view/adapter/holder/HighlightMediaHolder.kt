/*
 * Binds one highlight item of a recycler list to its row view. It fills the title, subtitle and
 * thumbnail from an asset, picks a duration and a media icon by asset type, and forwards taps to
 * the callback given at bind time as actions. Only a HighLightMediaVo whose media is an
 * AssetHlVAVo is drawn.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AssetHlVAVo
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo
import es.melrevex.group.presentationlayer.feature.player.view.adapter.action.HighlightsActionView
import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType
import es.melrevex.group.presentationlayer.utils.formatDurationPodcast
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class HighlightMediaHolder(view: View) :
    BaseViewTypeHolder<ItemHighlightViewType, HighlightsActionView>(view) {

    /**
     * Each lookup runs on first access and is then cached, so binds after the first do not repeat
     * findViewById.
     */
    private val titleLabel by lazy { view.findViewById<TextView>(R.id.item_highlight__label__title) }
    private val subtitleLabel by lazy { view.findViewById<TextView>(R.id.item_highlight__label__subtitle) }
    private val contentImg by lazy { view.findViewById<ImageView>(R.id.item_highlight__img__content) }
    private val durationLabel by lazy { view.findViewById<TextView>(R.id.item_highlight__label__time) }
    private val moreImg by lazy { view.findViewById<ImageView>(R.id.item_highlight__img__more) }
    private val mediaImg by lazy { view.findViewById<ImageView>(R.id.item_highlight__img__media) }
    /**
     * The whole row view receives the item click.
     */
    private val container: View = view


    override fun onBind(
        item: ItemHighlightViewType,
        callback: (HighlightsActionView) -> Unit
    ) {
        // Both safe casts give null for other item or media kinds, so the let block is skipped and
        // nothing is written to the views.
        val media = (item as? HighLightMediaVo)?.media
        (media as? AssetHlVAVo)?.let { assetHl ->

            titleLabel.text = assetHl.title
            // A null theme or name leaves the subtitle empty.
            subtitleLabel.text = assetHl.theme?.name?.toString().orEmpty()

            // The first thumb's file is used; a null or empty thumbs list passes null, with
            // ic_place_holder_news given as the placeholder.
            contentImg.loadWithGlide(assetHl.thumbs?.firstOrNull()?.file, R.drawable.ic_place_holder_news)

            // The share action carries the original item, not the unwrapped asset.
            moreImg.setOnClickListener {
                callback(HighlightsActionView.ItemContentShareClickAction(item))
            }

            // Listeners are replaced on every bind, so taps always reach the callback from the
            // latest bind.
            container.setOnClickListener {
                callback(HighlightsActionView.ItemContentClickAction(item))
            }
            // Matching is exact and case-sensitive; any other type, or a listed type with no
            // media, sets neither duration nor icon.
            when (assetHl.assetType) {
                // type video
                "video" -> {
                    if (!assetHl.videos.isNullOrEmpty()) {
                        // Only the first video's duration is shown; a null duration sets the label
                        // to null text.
                        durationLabel.text =
                            assetHl.videos[0].duration?.formatDurationPodcast()
                        mediaImg.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mediaImg.context.resources,
                                R.drawable.ic_highlight_video,
                                null
                            )
                        )
                    }
                }
                // type audio
                "audio" -> {
                    if (!assetHl.audios.isNullOrEmpty()) {
                        durationLabel.text =
                            assetHl.audios[0].duration?.formatDurationPodcast()
                        mediaImg.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mediaImg.context.resources,
                                R.drawable.ic_highlight_audio,
                                null
                            )
                        )
                    }
                }
                // type podcast
                "podcast" -> {
                    // Podcasts read the same audios list as audio and differ only in their icon.
                    if (!assetHl.audios.isNullOrEmpty()) {
                        durationLabel.text =
                            assetHl.audios[0].duration?.formatDurationPodcast()
                        mediaImg.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mediaImg.context.resources,
                                R.drawable.ic_highlight_podcast,
                                null
                            )
                        )
                    }
                }
            }

        }
    }

}
