/*
 * Shows one news media asset (an image, video or audio item) with its title and footer credits.
 * The fragment takes a URL from its arguments and passes it to
 * DetailsNewsMediaViewModel.requestMedia, then observes mediaState. A Render state carries either
 * ShowDetailMedia, which fills the picture, play overlay, title and footer labels, or ShowError,
 * which shows an error view whose retry runs the same request again. A tap on a video opens
 * VideoPlayActivity, and a tap on an audio item is handed to the view model together with the
 * hosting MainActivity.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.NewsAssetVo
import es.melrevex.group.presentationlayer.domain.newsAssetToMediaX
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailMediaState
import es.melrevex.group.presentationlayer.feature.detail.viewmodel.DetailsNewsMediaViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView
import es.melrevex.group.presentationlayer.utils.MediaUtils

class DetailsNewsMediaFragment :
    BaseMvvmFragment<DetailsNewsMediaViewModel, DetailNewsMediaLayerBridge, DetailMediaState>() {
    companion object {
        const val TAG = "DetailsNewsMediaFragment"

        private const val EXTRA_DETAIL_URL = "url_detail"

        /**
         * Stores the URL under EXTRA_DETAIL_URL, which is where makeRequest reads it. A fragment
         * created without this factory has no URL, so it never requests media.
         */
        fun newInstance(url: String): DetailsNewsMediaFragment {
            val fragment = DetailsNewsMediaFragment()
            fragment.arguments = bundleOf(
                EXTRA_DETAIL_URL to url
            )
            return fragment
        }
    }

    /**
     * Lazy, so viewModelInstance is first read in initModel, which runs from onViewCreated and not
     * when the fragment is constructed.
     */
    private val detailNewsMediaVM by lazy {
        viewModelInstance
    }

    /**
     * The view lookups below use view!!, so they must only be touched between onViewCreated and
     * onDestroyView. Each read looks the view up again, so a recreated view is the one used.
     */
    private val mediaImg: ImageView
        get() = view!!.findViewById(R.id.fragment_detail_media__img__content)

    private val mediaType: ImageView
        get() = view!!.findViewById(R.id.fragment_detail_media__img__type)

    private val playContainer: FrameLayout
        get() = view!!.findViewById(R.id.fragment_detail_media__container__play)

    private val titleLabel: TextView
        get() = view!!.findViewById(R.id.fragment_detail_media__label__title)

    private val footerLabel: TextView
        get() = view!!.findViewById(R.id.fragment_detail_media__label__footer)

    private val authorLabel: TextView
        get() = view!!.findViewById(R.id.fragment_detail_media__label__author)

    private val sourceLabel: TextView
        get() = view!!.findViewById(R.id.fragment_detail_media__label__source)

    private val footerDivider: View
        get() = view!!.findViewById(R.id.fragment_detail_media__divider__footer)

    private val authorDivider: View
        get() = view!!.findViewById(R.id.fragment_detail_media__divider__author)

    /**
     * Supplies the view model class and the Fragment that the base class asks for.
     */
    override fun getViewModelClass(): Class<DetailsNewsMediaViewModel> {
        return DetailsNewsMediaViewModel::class.java
    }

    override fun getViewInstance(): Fragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment manager. The view ids read by
        // the getters above come from this layout.
        return inflater.inflate(
            R.layout.fragment_detail_media,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner binds the observer to the view, so the view!! getters
        // run only while a view exists. initModel runs on every onViewCreated, so a recreated view
        // observes again and repeats the request.
        detailNewsMediaVM.mediaState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
            }
        })
        makeRequest()
    }

    private fun processRenderState(render: DetailMediaState) {
        when (render) {
            is DetailMediaState.ShowDetailMedia -> renderMedia(render.media)
            is DetailMediaState.ShowError -> renderError(render.failure)
        }
    }

    private fun renderMedia(media: NewsAssetVo) {
        // A type other than "image", "video" or "audio" fills no picture, but the footer is still
        // set.
        when (media.type) {
            "image" -> setImageView(media)
            "video", "audio" -> setMediaView(media)
        }
        setFooter(media)
    }

    private fun setImageView(media: NewsAssetVo) {
        // Images pick from media.image, while video and audio pick from media.media. A null best
        // entry passes a null file to loadWithGlide, with ic_logo as the drawable argument.
        val bestMedia = MediaUtils.Presset.getBestMedia(media.image)
        mediaImg.loadWithGlide(bestMedia?.file, R.drawable.ic_logo)
        // Images have no type icon, play overlay or title, so all three are hidden.
        mediaType.setVisibility(false)
        playContainer.setVisibility(false)
        titleLabel.setVisibility(false)
    }

    private fun setMediaView(media: NewsAssetVo) {
        val bestMedia = MediaUtils.Presset.getBestMedia(media.media)
        val thumb = bestMedia?.thumb
        // Only the type icon differs between video and audio. The thumbnail, overlay and title are
        // handled the same way for both.
        when (media.type) {
            "video" -> setVideoView()
            "audio" -> setAudioView()
        }

        mediaImg.loadWithGlide(thumb, R.drawable.ic_logo)
        // The listener keeps this media and checks its type again at tap time, so each tap plays
        // the asset currently shown.
        mediaImg.setOnClickListener {
            when (media.type) {
                "video" -> playVideo(media)
                "audio" -> playAudio(media)
            }
        }

        playContainer.setVisibility(true)
        mediaType.setVisibility(true)
        titleLabel.setVisibility(true)
        // shortTitle is used whenever it is non-null, even if it is empty. title is used only when
        // shortTitle is null.
        if (media.shortTitle != null) {
            titleLabel.text = media.shortTitle
        } else {
            titleLabel.text = media.title
        }
    }

    private fun setAudioView() {
        mediaType.setDefaultImageResource(R.drawable.ic_sound_blue, context)
    }

    private fun setVideoView() {
        mediaType.setDefaultImageResource(R.drawable.ic_video_white, context)
    }

    /**
     * Each label is shown only when its value is non-null. A divider is shown only when its own
     * label and the next label are both present. Example: with a footer and a source but no
     * author, footerDivider and authorDivider are both hidden, so footer and source appear with no
     * divider between them.
     */
    private fun setFooter(media: NewsAssetVo) {
        if (media.footer != null) {
            footerLabel.setVisibility(true)
            footerLabel.text = media.footer
            footerDivider.setVisibility(media.author != null)
        } else {
            footerLabel.setVisibility(false)
            footerDivider.setVisibility(false)
        }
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

    private fun playAudio(media: NewsAssetVo) {
        (context as? MainActivity)?.cancelRequestMediaInfo()
        detailNewsMediaVM.playAudio(media, context as MainActivity)
    }

    private fun playVideo(media: NewsAssetVo) {
        (context as? MainActivity)?.cancelRequestMediaInfo()
        // The asset is converted with newsAssetToMediaX and sent under the extra key "media" for
        // VideoPlayActivity to read.
        val mediaVideo = media.newsAssetToMediaX()
        val bundle = bundleOf("media" to mediaVideo)
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putExtras(bundle)
        // context?. means nothing starts if the fragment is no longer attached.
        context?.startActivity(intent)
    }

    private fun renderError(failure: FailureVo?) {
        Log.w("DetailNewsFragment", "FAILURE: $failure")
        // The retry action is makeRequest, so it re-requests the same argument URL.
        context?.showErrorView(view, ::makeRequest)
    }

    private fun makeRequest() {
        val url = arguments?.getString(EXTRA_DETAIL_URL)
        // With no URL argument, no request is made and the screen stays as inflated.
        if (url != null) {
            detailNewsMediaVM.requestMedia(url)
        }
    }

    /**
     * Loading changes nothing on screen, and the current views stay until a Render state arrives.
     */
    private fun loading() {

    }
}
