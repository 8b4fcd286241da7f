/*
 * Binds one paragraph media item in the detail list: onBind accepts only ParagraphMediaVo,
 * renderMedia picks the image or the audio/video layout from the type string, and setFooter then
 * fills the caption rows. An image shows its url with every overlay hidden and no click action.
 * Audio and video show a preview from the image field with the gradient, play container, type icon
 * and title visible, and clicks go to the adapter callback. Holders are reused, so each branch
 * sets the visibility of every view it relies on.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ParagraphMediaVo
import es.melrevex.group.presentationlayer.domain.assetMediaToMediaXVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MediaViewHolder(itemView: View, val childFragmentManager: FragmentManager) :
    BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {
    /**
     * Each view is looked up on first access and cached for the life of the holder, so rebinding
     * does not repeat findViewById.
     */
    private val mediaImg: ImageView by lazy { itemView.findViewById(R.id.fragment_detail_media__img__content) }
    private val mediaType: ImageView by lazy { itemView.findViewById(R.id.fragment_detail_media__img__type) }
    private val playContainer: FrameLayout by lazy { itemView.findViewById(R.id.fragment_detail_media__container__play) }
    private val titleLabel: TextView by lazy { itemView.findViewById(R.id.fragment_detail_media__label__title) }
    private val footerLabel: TextView by lazy { itemView.findViewById(R.id.fragment_detail_media__label__footer) }
    private val authorLabel: TextView by lazy { itemView.findViewById(R.id.fragment_detail_media__label__author) }
    private val sourceLabel: TextView by lazy { itemView.findViewById(R.id.fragment_detail_media__label__source) }
    private val footerDivider: View by lazy { itemView.findViewById(R.id.fragment_detail_media__divider__footer) }
    private val authorDivider: View by lazy { itemView.findViewById(R.id.fragment_detail_media__divider__author) }
    private val imageGradient: View by lazy { itemView.findViewById(R.id.fragment_detail__view__img) }

    /**
     * Items of any other type are ignored and leave the views as they were.
     */
    override fun onBind(item: ItemSearchViewType, callback: ((SearchActionView) -> Unit)) {
        (item as? ParagraphMediaVo)?.let { renderMedia(it, callback) }
    }

    private fun renderMedia(
        media: ParagraphMediaVo,
        callback: ((SearchActionView) -> Unit)
    ) {
        // A null type, or any value other than the three listed, skips both layouts, so only the
        // footer rows are updated.
        media.type?.let { type ->
            when (type) {
                "image" -> setImageView(media)
                "audio", "video" -> setMediaView(media, callback)
            }
        }
        setFooter(media)
    }

    private fun setImageView(media: ParagraphMediaVo) {
        mediaImg.loadWithGlide(media.url, R.drawable.ic_place_holder_news)
        // A recycled holder may still carry the click handler from an earlier audio or video bind,
        // so it is cleared here.
        mediaImg.setOnClickListener(null)
        imageGradient.setVisibility(false)
        mediaType.setVisibility(false)
        playContainer.setVisibility(false)
        titleLabel.setVisibility(false)
    }

    private fun setMediaView(
        media: ParagraphMediaVo,
        callback: ((SearchActionView) -> Unit)
    ) {
        // renderMedia calls this only for "audio" or "video", so one of the two branches always
        // runs.
        when (media.type) {
            "audio" -> setAudioView()
            "video" -> setVideoView()
        }
        // The preview comes from media.image, not media.url as for image items.
        mediaImg.loadWithGlide(media.image, R.drawable.ic_place_holder_news)
        // The listener reads media.type at click time and does nothing for other types; it is
        // replaced on each media bind and cleared on image binds.
        mediaImg.setOnClickListener {
            when (media.type) {
                "video" -> callback.invoke(SearchActionView.ItemMediaVideoAction(assetMediaToMediaXVo(media)))
                "audio" -> callback.invoke(SearchActionView.ItemMediaAudioAction(assetMediaToMediaXVo(media)))
            }
        }
        imageGradient.setVisibility(true)
        playContainer.setVisibility(true)
        mediaType.setVisibility(true)
        titleLabel.setVisibility(true)
        // shortTitle wins whenever it is not null; for example, shortTitle "Clip" with title "Full
        // clip title" shows "Clip".
        if (media.shortTitle != null) titleLabel.text = media.shortTitle
        else titleLabel.text = media.title
    }

    private fun setFooter(
        media: ParagraphMediaVo
    ) {
        // A null footer, or exactly "<P> </P>", hides the footer and its divider. The footer
        // divider shows only if an author is present; for example, footer "Caption" with no author
        // and source "Agency" shows both texts and neither divider.
        if (media.footer != null) {
            if (media.footer == "<P> </P>") {
                footerLabel.setVisibility(false)
                footerDivider.setVisibility(false)
            } else {
                footerLabel.setVisibility(true)
                footerLabel.text = media.footer
                footerDivider.setVisibility(media.author != null)
            }
        }else{
            footerLabel.setVisibility(false)
            footerDivider.setVisibility(false)

        }
        // The author divider shows only when a source row follows.
        if (media.author != null) {
            authorLabel.setVisibility(true)
            authorLabel.text = media.author
            authorDivider.setVisibility(media.source != null)
        } else {
            authorLabel.setVisibility(false)
            authorDivider.setVisibility(false)
        }
        if (media.source != null) {
            sourceLabel.setVisibility(true)
            sourceLabel.text = media.source
        } else {
            sourceLabel.setVisibility(false)
        }
    }

    /**
     * Audio gets the blue sound icon and video the white video icon; both are set on the same
     * mediaType view.
     */
    private fun setAudioView(){
        mediaType.setDefaultImageResource(
            R.drawable.ic_sound_blue,
            itemView.context
        )
    }

    private fun setVideoView() {
        mediaType.setDefaultImageResource(
            R.drawable.ic_video_white,
            itemView.context
        )
    }
}
