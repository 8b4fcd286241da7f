/*
 * Shows a video's details in a bottom sheet stretched to the full display height, and lets the
 * user play it in a separate activity, share it, open more info, set a timer, or go back to the
 * live stream. The media arrives as a parcelable under the "media" argument: onViewCreated reads
 * it and hands it to setVideoInfo, which fills the labels and cover and wires the buttons that
 * need the media. The remaining buttons are wired directly in onViewCreated. The player listener
 * callbacks leave the views unchanged, which matches the hidden seek bar and skip icons.
 */
package es.melrevex.group.presentationlayer.feature.video.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.view.ui.FullPlayerMoreInfoFragment
import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.dateFormat
import es.melrevex.group.presentationlayer.utils.getAudioType
import es.melrevex.group.presentationlayer.utils.getDisplayHeight
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.playVideoStream
import es.melrevex.group.presentationlayer.utils.setVisibility

import org.jetbrains.anko.bundleOf
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Abstract base for the video info sheet, and also the ViewPlayerListener of its own
 * PlayerViewController.
 */
abstract class BaseVideoInfoFragment : BottomSheetDialogFragment(), KoinComponent,
    ViewPlayerListener {

    companion object {
        const val TAG = "VideoInfoFragment"
    }

    /**
     * Each view reference is a lazy lookup on the fragment's view and caches its first result. It
     * must be read only after onCreateView returns, because a read before the view exists would
     * cache null for good.
     */
    val seekBar: SeekBar? by lazy { view?.findViewById<AppCompatSeekBar>(R.id.fragment_full_player__seekbar__progress) }
    val pbSongIndicator: ProgressBar? by lazy { view?.findViewById<ProgressBar>(R.id.player__pb__preparing_song) }
    val imgPlayPause: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__play_pause) }
    val imgHidePlayer: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__hide_player) }
    val imgCover: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__cover) }
    val labelPreTitle: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__pre_title) }
    /**
     * setVideoInfo writes the theme name to the sub_title view and the media title to the title
     * view.
     */
    val labelSubTitle: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__sub_title) }
    val labelTitle: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__title) }
    val labelInfo: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__info) }
    val labelTimeLeft: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__time_init) }
    val labelTimeRight: TextView? by lazy { view?.findViewById<AppCompatTextView>(R.id.player__label__time_end) }
    val btnPlayPause: View? by lazy { view?.findViewById<FrameLayout>(R.id.player__container_play) }
    val btnShare: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.player__btn__share) }
    val btnTimer: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.player__btn__temp_container) }
    val timerImg: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__temp) }
    val timerDot: View? by lazy { view?.findViewById<View>(R.id.player__view__temp_dot) }
    val containerBackRadio: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.player__container__back_radio) }
    val containerMore: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.player__container__more) }
    val imgRewind: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__rewind) }
    val imgForward: ImageView? by lazy { view?.findViewById<ImageView>(R.id.player__img__forward) }

    /**
     * Both dependencies are resolved from Koin by qualifier name, so definitions with exactly
     * these names must exist in the module graph.
     */
    val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    /**
     * Receives this fragment both as listener and as LifecycleOwner; a Fragment is a
     * LifecycleOwner, so the safe cast yields the fragment itself.
     */
    override var playerViewController: PlayerViewController =
        PlayerViewController(this, this as? LifecycleOwner)

    /**
     * Its timerStatus is observed in onViewCreated to drive the timer icon and dot.
     */
    val timerAlarmManager: TimerAlarmManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the inflated layout to the dialog machinery.
        return inflater.inflate(R.layout.fragment_full_player_podcasts, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet expanded to the full display height
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog

            val sheetInternal: FrameLayout? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // The internal sheet container is resized to the display height, and requestLayout
            // makes the new height take effect.
            sheetInternal?.layoutParams?.height = getDisplayHeight()
            sheetInternal?.requestLayout()

            val bottomSheetBehaviour: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(sheetInternal!!)
            // Starting expanded with a peek height equal to the display height keeps the sheet at
            // full height instead of a partial peek.
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehaviour.peekHeight = getDisplayHeight()
            // While the sheet is shown the status bar takes the primary colour; onDismiss sets it
            // back to transparent.
            context?.let { context ->
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(context, R.color.colorPrimary)
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Undoes the status bar colour set in the show listener; skipped when the fragment is
        // already detached from a context.
        context?.let { context ->
            activity?.window?.statusBarColor =
                ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The video is played in another activity, so the progress and skip controls stay hidden.
        // INVISIBLE still keeps their layout space.
        seekBar?.visibility = View.INVISIBLE
        imgForward?.visibility = View.INVISIBLE
        imgRewind?.visibility = View.INVISIBLE

        labelPreTitle?.text = getString(R.string.player_videos)

        // Without a "media" argument, setVideoInfo never runs, so the play, share and more buttons
        // get no click listeners.
        arguments?.let { bundle ->
            if (bundle.containsKey("media")) {
                setVideoInfo(bundle.getParcelable("media"))
            }
        }

        containerBackRadio?.setOnClickListener {
            backToRadio()
        }

        imgHidePlayer?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Shown through the child fragment manager, so the timer dialog belongs to this sheet.
        btnTimer?.setOnClickListener {
            TimerFragment.newInstance().show(childFragmentManager, "TimerFragment")
        }

        // Observing with viewLifecycleOwner ties the subscription to this view, so it stops when
        // the view is destroyed.
        timerAlarmManager.timerStatus.observe(viewLifecycleOwner, Observer {
            setTimerButtonStatus(it)
        })
    }

    /**
     * Active shows a rounded white background behind the timer icon plus the dot; inactive clears
     * the background to transparent and hides the dot.
     */
    private fun setTimerButtonStatus(isActive: Boolean) {
        timerImg?.background = ResourcesCompat.getDrawable(
            resources,
            if (isActive) R.drawable.bg_rectangle_round_white_33 else android.R.color.transparent,
            null
        )
        timerDot?.setVisibility(isActive)
    }


    private fun setVideoInfo(media: MediaXVo?) {
        // The best entry is picked from the media's list of variants, and only its image is used
        // here, as the cover.
        val bestMedia = MediaUtils.Presset.getBestMedia(media?.media)
        labelSubTitle?.text = media?.theme?.name
        // The publication date is formatted with the pattern held in a string resource.
        labelInfo?.text = media?.publicationDate.dateFormat(
            getString(R.string.date_day_month_text_year)
        )
        labelTitle?.text = media?.title
        // The cover is loaded only when the chosen variant has an image URL; otherwise the view
        // keeps its current content.
        bestMedia?.image.let { urlCover ->
            if (urlCover != null) {
                imgCover?.loadWithGlide(urlCover, R.drawable.ic_place_holder_player)
            }
        }

        // The listener captures this media. On tap it sends the media, plus "media_position" only
        // if the fragment's own arguments held one, to VideoPlayActivity.
        btnPlayPause?.setOnClickListener {
            val args = bundleOf("media" to media)
            arguments?.let { bundle ->
                if (bundle.containsKey("media_position")) {
                    args.putLong(
                        "media_position",
                        bundle.getLong("media_position")
                    )
                }
            }
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(args)
            context?.startActivity(intent)
        }

        containerMore?.setOnClickListener {
            // The detail URL is passed as given and may be null when the media or its
            // contentApiUrl is missing.
            val args = bundleOf("url_detail" to media?.contentApiUrl)
            FullPlayerMoreInfoFragment.newInstance(args).show(
                childFragmentManager,
                "FullPlayerInfoFragment"
            )
        }

        btnShare?.setOnClickListener {
            // Sharing runs only while a context is attached, passing title, audio type and content
            // URL, any of which may be null.
            context?.let { context ->
                MediaUtils.Presset.shareContent(
                    media?.title,
                    media?.type?.getAudioType(),
                    context,
                    media?.contentUrl
                )
            }
        }


    }

    /**
     * Steps run in this order: dismiss the sheet, clear the player controller, ask MainActivity to
     * reload data, and resume the selected live stream, then show MainActivity's bottom dialog. If
     * no streaming live is selected, nothing is played.
     */
    private fun backToRadio() {
        dismissAllowingStateLoss()
        playerViewController.clearData()
        (context as? MainActivity)?.requestData()
        currentLiveManager.selectedStreamingLive?.let { streamingLive ->
            if (currentLiveManager.selectedStreamingLive?.metadata?.type == "video-streaming") {
                context?.playVideoStream(streamingLive.boToVoLiveInfo())
            } else
                playAudio()
        }
        (activity as? MainActivity)?.showBottomDialog()
    }

    /**
     * Starts streaming audio from a fixed playlist URL through the player bridge, with
     * MainActivity as the final argument.
     */
    private fun playAudio() {
        playerBridge.playAudio(
            true,
            "https://radio-stream.example/playlist.m3u8",
            AudioType.Streaming,
            null,
            context as MainActivity
        )
    }

    /**
     * These listener callbacks are no-ops, so duration, progress, programme and status updates
     * from the controller leave this sheet's views unchanged.
     */
    override fun setDuration(duration: DurationVo) {

    }

    override fun setProgram(programVo: LiveVo?) {

    }

    override fun setVideoData(liveVo: LiveVo?) {

    }

    override fun didUpdateProgressToTime(progressTime: ProgressTimeVo) {
    }

    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {

    }

    override fun setPlayerStatusView(status: PlayerViewStateEnum) {

    }
}
