/*
 * Full-screen bottom-sheet player that the concrete player fragments build on. It picks one of two
 * layouts from the player bridge's audio type, looks its views up lazily, and wires every control
 * in initView on each resume. It then redraws itself from ViewPlayerListener callbacks for
 * program, status, progress, duration and video data, driven by the PlayerViewController. The last
 * reported status and the shown programVo decide what the play button does, and they also feed
 * analytics and sharing. Picking another live, returning to the radio or resolving live info each
 * write the selected stream URL, content API URL and live into CurrentLiveManager before playback
 * starts and MainActivity reloads.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skyfishjy.library.RippleBackground

import es.melrevex.group.domainlayer.base.FORWARD_REWIND_MILLIS
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.analytics.ComscoreManager
import es.melrevex.group.presentationlayer.analytics.FirebaseManager
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.boToVoMediaX
import es.melrevex.group.presentationlayer.domain.boToVoStationItem
import es.melrevex.group.presentationlayer.domain.liveItemToLiveVo
import es.melrevex.group.presentationlayer.domain.liveToMediaX
import es.melrevex.group.presentationlayer.domain.liveVoToItemVo
import es.melrevex.group.presentationlayer.domain.stationToProgram
import es.melrevex.group.presentationlayer.domain.voLiveToProgram
import es.melrevex.group.presentationlayer.domain.voToBoLiveInfo
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerListener
import es.melrevex.group.presentationlayer.feature.share_menu.ShareMenuVo
import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.formatDurationPodcast
import es.melrevex.group.presentationlayer.utils.formatMMSS
import es.melrevex.group.presentationlayer.utils.getDisplayHeight
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.playVideoStream
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Definiciones de nombres de canales
 */
const val DIRECTO1 = "Directo 1"
const val DIRECTO2 = "Directo 2"

/**
 * Valor de delay nulo.
 */
const val NO_DELAY = 0L

/**
 * Coroutines run on the main dispatcher under job, so onDestroy cancels everything launched in
 * this scope. Subclasses supply the live and on-demand render hooks, sharing and the handling of
 * live-info errors.
 */
abstract class BaseFullPlayerFragment : BottomSheetDialogFragment(), ViewPlayerListener, KoinComponent,
    CoroutineScope {

    companion object {
        const val TAG = "PlayerFragment"
    }

    val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var liveVideo: LiveVo? = null

    /**
     * Each view is found once, on first read, through requireView(), so none may be touched before
     * onCreateView has returned a view. Most are nullable and used with safe calls, so a layout
     * without an id only skips that control.
     */
    val viewRipple: View? by lazy {requireView().findViewById(R.id.player__view__ripple) }
    val seekBar: SeekBar? by lazy {requireView().findViewById(R.id.fragment_full_player__seekbar__progress) }
    /**
     * This one is declared non-null and setPlayerStatusView uses it without safe calls, as it does
     * imgPlayPause, so every layout chosen in onCreateView must contain both ids.
     */
    val pbSongIndicator: ProgressBar  by lazy {requireView().findViewById(R.id.player__pb__preparing_song)  }
    val imgPlayPause: ImageView by lazy {requireView().findViewById(R.id.player__img__play_pause) }
    val imgHidePlayer: ImageView? by lazy {requireView().findViewById(R.id.player__img__hide_player) }
    val imgGroup: ImageView? by lazy {requireView().findViewById(R.id.player__img__group) }
    val imgCover: ImageView? by lazy {requireView().findViewById(R.id.player__img__cover) }
    val labelPreTitle: TextView? by lazy {requireView().findViewById(R.id.player__label__pre_title) }
    val labelSubTitle: TextView? by lazy {requireView().findViewById(R.id.player__label__sub_title) }
    val labelTitle: TextView? by lazy {requireView().findViewById(R.id.player__label__title) }
    val labelInfo: TextView? by lazy {requireView().findViewById(R.id.player__label__info) }
    val labelTitleSong: TextView? by lazy {requireView().findViewById(R.id.player__label__title_song) }
    val labelSubTitleSong: TextView? by lazy {requireView().findViewById(R.id.player__label__sub_title_song) }
    val labelTimeLeft: TextView? by lazy {requireView().findViewById(R.id.player__label__time_init) }
    val labelTimeRight: TextView? by lazy {requireView().findViewById(R.id.player__label__time_end) }
    val videoBtn: LinearLayout? by lazy {requireView().findViewById(R.id.player__btn__streaming_video) }
    val gradientContainer: FrameLayout? by lazy {requireView().findViewById(R.id.fragment_full_player__container__gradient) }

    val btnPlayPause: View? by lazy { requireView().findViewById<FrameLayout>(R.id.player__container_play) }
    /**
     * This has the same id as videoBtn, so both names reach one view. initView sets this empty
     * listener first and videoBtn's listener afterwards, and only the later one stays.
     */
    val btnShowVideoStreaming: LinearLayout? by lazy { requireView().findViewById(R.id.player__btn__streaming_video) }
    val btnShare: LinearLayout? by lazy { requireView().findViewById(R.id.player__btn__share) }
    val btnTimer: ConstraintLayout? by lazy { requireView().findViewById(R.id.player__btn__temp_container) }
    val timerImg: ImageView? by lazy { requireView().findViewById(R.id.player__img__temp) }
    val timerDot: View? by lazy { requireView().findViewById(R.id.player__view__temp_dot) }
    val containerBackRadio: LinearLayout? by lazy { requireView().findViewById(R.id.player__container__back_radio) }
    val backRadioLabel: TextView? by lazy { requireView().findViewById(R.id.player__label__back_radio) }
    val containerMore: LinearLayout? by lazy { requireView().findViewById(R.id.player__container__more) }
    val imgRewind: ImageView? by lazy { requireView().findViewById(R.id.player__img__rewind) }
    val imgForward: ImageView? by lazy { requireView().findViewById(R.id.player__img__forward) }

    /**
     * Resolved from Koin by name. It is the one source used here for audio type, position,
     * duration, delay and every playback command.
     */
    val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    private val liveMoreDomainBridge: LiveDomainLayerBridge by inject()
    val firebaseManager by inject<FirebaseManager>()
    val timerAlarmManager by inject<TimerAlarmManager>()

    /**
     * Holds the selected station, stream URL, content API URL and streaming live. The click
     * handlers below write it, and the play paths read it back.
     */
    val currentLiveManager by inject<CurrentLiveManager>(named("currentLiveManager"))


    /**
     * Holds the last state passed to setPlayerStatusView. It starts as paused, so a first tap on
     * the play button starts playback instead of pausing.
     */
    var status: PlayerViewStateEnum = PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED


    var mediaInfoVo: MediaInfoVo? = null
    /**
     * Set by setStationView or setProgramView. Its type picks the play button's action, and
     * analytics, sharing and the more-info button all read it.
     */
    var programVo: ProgramVo? = null

    var delaySound = playerBridge.delay

    override var playerViewController = PlayerViewController(this, this)

    override fun startService(context: Context) {
        super.startService(context)
    }

    override fun stopService(context: Context) {
        super.stopService(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Podcast and Audio inflate the podcasts layout, and every other type inflates the
        // standard one. The type is read only here, so a later type change keeps the current
        // layout until the view is created again.
        return when (playerBridge.audioRingingType) {
            AudioType.OnDemand -> {
                inflater.inflate(R.layout.fragment_full_player, container, false)
            }
            AudioType.Video -> {
                inflater.inflate(R.layout.fragment_full_player, container, false)
            }
            AudioType.Streaming -> {
                inflater.inflate(R.layout.fragment_full_player, container, false)
            }
            AudioType.VideoStreaming ->{
                inflater.inflate(R.layout.fragment_full_player, container, false)
            }
            AudioType.Podcast ->{
                inflater.inflate(R.layout.fragment_full_player_podcasts, container, false)
            }
            AudioType.Audio ->{
                inflater.inflate(R.layout.fragment_full_player_podcasts, container, false)
            }
            else -> {
                inflater.inflate(R.layout.fragment_full_player, container, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgCover?.setDefaultImageResource(getPlaceHolder(), context)
        // A TextView scrolls a marquee ellipsis only while it is selected, so this lets a long
        // subtitle move if the layout asks for a marquee.
        labelSubTitle?.isSelected = true
        // The observer is tied to viewLifecycleOwner, so it stops with the view and the timer
        // button follows the timer's active flag meanwhile.
        timerAlarmManager.timerStatus.observe(viewLifecycleOwner) {
            setTimerButtonStatus(it)
        }
        setThumbSeekBar()
    }

    /**
     * When active, the timer icon gets a rounded white background and the dot is shown. When
     * inactive, the background becomes transparent and the dot is hidden.
     */
    private fun setTimerButtonStatus(isActive: Boolean) {
        timerImg?.background = ResourcesCompat.getDrawable(
            resources,
            if (isActive) R.drawable.bg_rectangle_round_white_33
            else android.R.color.transparent,
            null
        )
        timerDot?.setVisibility(isActive)
    }

    abstract fun setViewForLive()
    abstract fun setViewForOnDemand()

    /**
     * On show, the sheet is stretched to the display height and expanded, the background dim is
     * removed and the status bar takes the player colour. onDismiss restores a transparent status
     * bar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // The height is set before the behaviour takes over so the sheet fills the screen.
            // With the peek height equal to the display height, even the collapsed position is
            // full height.
            parentLayout?.layoutParams?.height = getDisplayHeight()
            parentLayout?.requestLayout()
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            with(behaviour) {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = getDisplayHeight()
            }
            bottomSheetDialog.window?.setDimAmount(0f)
            context?.let {
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(it, R.color.bg_status_bar_player_full)
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        context?.let {
            activity?.window?.statusBarColor =
                ContextCompat.getColor(it, android.R.color.transparent)
        }
    }

    /**
     * initView runs on every resume, so all listeners are set again (each set replaces the last)
     * and the ripple animation restarts.
     */
    override fun onResume() {
        super.onResume()
        initView()
    }

    /**
     * An override that skips super leaves the controls without these listeners.
     */
    open fun initView() {
        (viewRipple as RippleBackground?)?.startRippleAnimation()

        btnShowVideoStreaming?.setOnClickListener { }

        when {
            typeRinging == AudioType.Streaming || typeRinging == AudioType.VideoStreaming -> {
                labelPreTitle?.text = getString(R.string.player_live)
            }
            typeRinging == AudioType.Audio -> {
               labelPreTitle?.text = context?.getString(R.string.player_audios)
            }
            typeRinging == AudioType.Podcast -> {
               labelPreTitle?.text = context?.getString(R.string.player_podcasts)
            }
        }

        imgCover?.setDefaultImageResource(getPlaceHolder(), context)
        containerBackRadio?.setOnClickListener { backRadio() }

        // Forward and rewind jump by FORWARD_REWIND_MILLIS. They then redraw the seek bar and time
        // from the bridge's new position instead of waiting for the next progress callback.
        imgForward?.setOnClickListener {
            playerBridge.forward(FORWARD_REWIND_MILLIS)
            updatePositionTrack()
        }
        imgRewind?.setOnClickListener {
            playerBridge.rewind(FORWARD_REWIND_MILLIS)
            updatePositionTrack()
        }

        btnTimer?.setOnClickListener {
            TimerFragment.newInstance().show(childFragmentManager, "TimerFragment")
        }

        // The sheet is dismissed even after the state has been saved, where a plain dismiss would
        // throw.
        imgHidePlayer?.setOnClickListener { dismissAllowingStateLoss() }

        // The action depends on status and then on programVo.type. Playing or loading toggles
        // through playPause. Paused, stopped or error with a missing or unknown type restarts the
        // live stream from selectedStreamingUrl. "video"/"videos" opens VideoPlayActivity with the
        // first media and the current position. "video-streaming" opens it with the bridge's
        // current media, or does nothing if there is none. "audio"/"podcast"/"podcasts" resumes
        // through playPause. Example: paused with type "podcast" calls playPause, while paused
        // with type "station" restarts the stream.
        btnPlayPause?.setOnClickListener {
            when (status) {
                PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> playerBridge.playPause()
                PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED -> {
                    if (programVo?.type.isNullOrEmpty()) {
                        val streamingUrl = currentLiveManager.selectedStreamingUrl
                        playerBridge.playAudio(true, streamingUrl, AudioType.Streaming, null, context as MainActivity)
                    } else {
                        when (programVo?.type) {
                            "videos", "video" -> {
                                // The current position travels as "media_position" so the video
                                // screen can continue from it.
                                val bundle = bundleOf(
                                    "media" to mediaInfoVo?.media?.get(0),
                                    "media_position" to playerBridge.currentPosition
                                )
                                val intent = Intent(context, VideoPlayActivity::class.java).apply {
                                    putExtras(bundle)
                                }
                                context?.startActivity(intent)
                            }
                            "video-streaming" -> {
                                playerBridge.currentMedia?.let {
                                    val bundle = bundleOf("media" to it.boToVoMediaX())
                                    val intent = Intent(context, VideoPlayActivity::class.java).apply {
                                        putExtras(bundle)
                                    }
                                    context?.startActivity(intent)
                                }
                            }
                            "audio", "podcast", "podcasts" -> {
                                playerBridge.playPause()
                            }
                            else -> {
                                val streamingUrl = currentLiveManager.selectedStreamingUrl
                                playerBridge.playAudio(true, streamingUrl, AudioType.Streaming, null, context as MainActivity)
                            }

                        }
                    }
                }
                PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> playerBridge.playPause()
                // Same decision table as the paused branch.
                PlayerViewStateEnum.PLAYER_VIEW_STATE_STOPPED, PlayerViewStateEnum.PLAYER_VIEW_STATE_ERROR -> {
                    if (programVo?.type.isNullOrEmpty()) {
                        val streamingUrl = currentLiveManager.selectedStreamingUrl
                        playerBridge.playAudio(true, streamingUrl, AudioType.Streaming, null, context as MainActivity)
                    } else {
                        when (programVo?.type) {
                            "videos", "video" -> {
                                val bundle = bundleOf(
                                    "media" to mediaInfoVo?.media?.get(0),
                                    "media_position" to playerBridge.currentPosition
                                )
                                val intent = Intent(context, VideoPlayActivity::class.java).apply {
                                    putExtras(bundle)
                                }
                                context?.startActivity(intent)
                            }
                            "video-streaming" -> {
                                playerBridge.currentMedia?.let {
                                    val bundle = bundleOf("media" to it.boToVoMediaX())
                                    val intent = Intent(context, VideoPlayActivity::class.java).apply {
                                        putExtras(bundle)
                                    }
                                    context?.startActivity(intent)
                                }
                            }
                            "audio", "podcast", "podcasts" -> {
                                playerBridge.playPause()
                            }
                            else -> {
                                val streamingUrl = currentLiveManager.selectedStreamingUrl
                                playerBridge.playAudio(true, streamingUrl, AudioType.Streaming, null, context as MainActivity)
                            }

                        }

                    }

                }
            }
        }

        // The more-info sheet gets programVo's content API URL under "url_detail"; the value is
        // null while no program is set.
        containerMore?.setOnClickListener {
            Log.d(TAG, "URL: ${programVo?.contentApiUrl}")
            val bundle = bundleOf("url_detail" to programVo?.contentApiUrl)
            FullPlayerMoreInfoFragment.newInstance(bundle).show(childFragmentManager, "FullPlayerInfoFragment")
        }

        btnShare?.setOnClickListener {
            shareItem(programVo)
        }
        // Only acts once setVideoData has stored a video-streaming live in liveVideo.
        videoBtn?.setOnClickListener {
            liveVideo?.let { live ->
                context?.let { ctx ->
                    ctx.playVideoStream(live)
                }
            }
        }
    }

    abstract fun shareItem(programVo: ProgramVo?)

    abstract fun handleErrorLive(failureBo: FailureBo)

    /**
     * The steps run in this order: stop playback and clear the controller, ask MainActivity to
     * reload, close the sheet, restart the selected streaming live, then show MainActivity's
     * bottom dialog. The live restarts as video when its metadata type is "video-streaming" and as
     * audio from selectedStreamingUrl otherwise. With no streaming live selected, nothing is
     * replayed.
     */
    fun backRadio() {
        playerBridge.stop(null)
        playerViewController.clearData()
        (activity as? MainActivity)?.requestData()
        dismissAllowingStateLoss()
        currentLiveManager.selectedStreamingLive?.let {
            when(it.metadata?.type) {
                "video-streaming" -> {
                    context?.playVideoStream(it.boToVoLiveInfo())
                }
                else -> {
                    playAudio()
                }
            }
        }
        (activity as? MainActivity)?.showBottomDialog()
    }

    /**
     * Streaming and VideoStreaming get no thumb and no new listener. Other types get a thumb and a
     * listener that seeks only when the finger lifts. The progress sent to seekTo uses the same
     * units as the max written by didUpdateProgressToTime and setDuration, which come from the
     * bridge.
     */
    protected fun setThumbSeekBar() {
        if (playerBridge.audioRingingType == AudioType.Streaming ||
            playerBridge.audioRingingType == AudioType.VideoStreaming) {
            seekBar?.thumb = null
        } else {
            seekBar?.thumb = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_seekbar_thumb, null
            )
            seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // This is ignored, so dragging only moves the bar and playback jumps once, on
                // release.
                override fun onProgressChanged(p0: SeekBar?, time: Int, p2: Boolean) {}
                override fun onStartTrackingTouch(p0: SeekBar?) {
                    Log.d(TAG, "onStartTracking")
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    Log.d(TAG, "onStopTracking: ${p0?.progress}")
                    p0?.let {
                        playerBridge.seekTo(it.progress.toLong())
                    }
                }
            })
        }
    }

    private val typeRinging: AudioType get() = playerBridge.audioRingingType

    /**
     * Only Streaming gets the player placeholder. VideoStreaming and all on-demand types get the
     * news placeholder.
     */
    fun getPlaceHolder(): Int {
        return if (playerBridge.audioRingingType == AudioType.Streaming) {
            R.drawable.ic_place_holder_player
        } else {
            R.drawable.ic_place_holder_news
        }
    }

    /**
     * The selected station is shown instead of program details when three things hold: the
     * station's first stream URL equals selectedStreamingUrl, that URL differs from a fixed
     * fallback value, and the type is not Audio, OnDemand, Video or Podcast. Example: Streaming
     * playing the station's first stream goes to setStationView. The same stream under Podcast
     * goes to setProgramView, which shows defaults when live is null.
     */
    override fun setProgram(live: LiveVo?) {
        val liveVo = live?.voLiveToProgram()
        val urlStreaming: String? = currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid
        val selectedStreamingUrl: String? = currentLiveManager.selectedStreamingUrl

        if (urlStreaming == selectedStreamingUrl &&
            (currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid != "https://stream.radio.example/playlist.m3u8" &&
                    playerBridge.audioRingingType !in listOf(
                AudioType.Audio,
                AudioType.OnDemand,
                AudioType.Video,
                AudioType.Podcast
            ))
        ) {
            setStationView()
        } else {
            setProgramView(liveVo)
        }
    }


    /**
     * Does nothing when no station is selected. Otherwise it shows the station's name and
     * frequency and turns the station into programVo, so the play button, sharing and analytics
     * use it from then on.
     */
    private fun setStationView() {
        currentLiveManager.selectedStation?.let { station ->
            labelSubTitle?.setVisibility(View.VISIBLE)
            labelTitle?.text = station.name
            labelSubTitle?.text = station.frequency
            imgGroup?.setImageResource(R.drawable.ic_place_holder_news)
            programVo = station.boToVoStationItem().stationToProgram()
        }
    }
    /**
     * An empty title shows a default string, "Directo 1"/"Directo 2" shows a localised live label,
     * and any other title is shown as is. On live types the subtitle shows a default when there is
     * neither description nor host, and the live label for a channel-name host. Otherwise it shows
     * the description, or the host when the description is null. On other types the subtitle shows
     * the host or is hidden. Example: a live program with a null description and host "Morning
     * show" shows "Morning show".
     */
    private fun setProgramView(programVo: ProgramVo?) {
        if (programVo != null) {
            this.programVo = programVo

            if (!programVo.title.isNullOrEmpty()) {
                if (programVo.title == "Directo 1" || programVo.title == "Directo 2")
                    labelTitle?.text = getString(R.string.player_live_label_replace)
                else
                    labelTitle?.text = programVo.title
            } else {
                labelTitle?.text = resources.getString(R.string.player_default_subtitle)
            }

            if (MediaUtils.Presset.isPlayerOnLive(playerBridge.audioRingingType)) {
                labelSubTitle?.visibility = View.VISIBLE

                val description = programVo.description
                val host = programVo.host
                if (description.isNullOrEmpty() && host.isNullOrEmpty()) {
                    labelSubTitle?.text = resources.getString(R.string.player_default_title)
                } else if (programVo.host == "Directo 1" || programVo.host == "Directo 2") {
                    labelSubTitle?.text = getString(R.string.player_live_label_replace)
                } else {
                    labelSubTitle?.text = description ?: programVo.host
                }

            } else {
                val host = programVo.host
                if (!host.isNullOrEmpty()) {
                    labelSubTitle?.text = programVo.host
                    labelSubTitle?.visibility = View.VISIBLE
                } else {
                    labelSubTitle?.visibility = View.GONE
                }
            }

            // An empty or null hours value leaves the previous info text in place.
            val hours = programVo.hours
            if (!hours.isNullOrEmpty()) {
                labelInfo?.text = programVo.hours
            }

            // Live types format start and end with formatMMSS, others with formatDurationPodcast.
            // Null or non-positive values leave the time labels unchanged.
            if (MediaUtils.Presset.isPlayerOnLive(playerBridge.audioRingingType)) {
                programVo.startTime?.let { milis ->
                    if (milis > 0) {
                        val duration = milis.formatMMSS()
                        labelTimeLeft?.text = duration
                    }
                }
                programVo.endTime?.let { milis ->
                    if (milis > 0) {
                        val duration = milis.formatMMSS()
                        labelTimeRight?.text = duration
                    }
                }
            } else {
                programVo.startTime?.let { milis ->
                    if (milis > 0) {
                        val duration = milis.formatDurationPodcast()
                        labelTimeLeft?.text = duration
                    }
                }
                programVo.endTime?.let { milis ->
                    if (milis > 0) {
                        val duration = milis.formatDurationPodcast()
                        labelTimeRight?.text = duration
                    }
                }
            }
            imgGroup?.loadWithGlide(programVo.image ?: "", R.drawable.ic_logo)
        } else {
            // With no program, the labels get default texts, the info is blanked and the logo is
            // shown.
            labelSubTitle?.text = resources.getString(R.string.player_default_subtitle)
            labelTitle?.text = resources.getString(R.string.player_default_title)
            labelInfo?.text = ""
            imgGroup?.setDefaultImageResource(R.drawable.ic_logo, context)
        }
    }

    /**
     * status is stored first so the next play-button tap acts on this state. The spinner shows
     * only while loading. Playing shows the pause icon, sends play analytics and starts the
     * service. Error shows the button but keeps its icon. Paused, stopped and any other state show
     * the play icon and send stop analytics. Analytics fire every time a state arrives, not only
     * when it changes.
     */
    override fun setPlayerStatusView(state: PlayerViewStateEnum) {
        this.status = state

        pbSongIndicator.visibility = View.GONE
        when (state) {
            PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                imgPlayPause.visibility = View.VISIBLE
                imgPlayPause.setImageResource(R.drawable.ic_pause)

                sendPlayAnalytics()
                context?.let {
                    startService(it)
                }
            }
            PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> {
                imgPlayPause.visibility = View.GONE
                pbSongIndicator.visibility = View.VISIBLE
            }
            PlayerViewStateEnum.PLAYER_VIEW_STATE_ERROR -> {
                imgPlayPause.visibility = View.VISIBLE
                pbSongIndicator.visibility = View.GONE
            }
            else -> {
                imgPlayPause.visibility = View.VISIBLE
                imgPlayPause.setImageResource(R.drawable.ic_play)

                sendStopAnalytics()
            }
        }
    }

    /**
     * Only a live whose metadata type is "video-streaming" is stored and shows the video button.
     * Anything else, null included, hides the button, and liveVideo keeps its previous value.
     */
    override fun setVideoData(live: LiveVo?) {
        if (live != null) {
            if (live.metadata?.type == "video-streaming") {
                liveVideo = live
                videoBtn?.setVisibility(true)
                return
            }
        }
        videoBtn?.setVisibility(false)
    }

    /**
     * Sends the bridge's duration and position down the same path as a progress callback.
     */
    private fun updatePositionTrack() {
        didUpdateProgressToTime(ProgressTimeVo(playerBridge.duration, playerBridge.currentPosition))
    }

    /**
     * The Comscore start is sent even without a program. The Firebase event needs programVo and
     * uses its id, labels, stream URL, title and type.
     */
    private fun sendPlayAnalytics() {
        ComscoreManager.uxStart()
        programVo?.let {
            firebaseManager.playStreaming(it.id, it.labels ,it.url_streaming, it.title, it.type)
        }
    }

    private fun sendStopAnalytics() {
        ComscoreManager.uxStop()
        programVo?.let {
            firebaseManager.stopStreaming(it.id, it.labels ,it.url_streaming, it.title, it.type)
        }
    }

    /**
     * Nothing changes unless the total is positive and the time is present. Long-to-Int keeps only
     * the low 32 bits, so values above Int.MAX_VALUE would wrap. The elapsed label is written only
     * for non-live types, since live types show the program times from setProgramView. Example:
     * total 180000 and time 60000 set max 180000, progress 60000 and the left label from
     * formatDurationPodcast(60000).
     */
    override fun didUpdateProgressToTime(progressTime: ProgressTimeVo) {
        progressTime.let { progress ->
            val totalTime = progress.totalTime
            val time = progress.time

            if (totalTime != null && totalTime > 0 && time != null) {
                seekBar?.max = totalTime.toInt()
                seekBar?.progress = time.toInt()
                if (playerBridge.audioRingingType != AudioType.Streaming && playerBridge.audioRingingType != AudioType.VideoStreaming) {
                    labelTimeLeft?.text = time.formatDurationPodcast()
                }
            }
        }
    }

    /**
     * A positive total sets the bar's max. A null or non-positive total resets the progress to 0
     * and leaves max as it was.
     */
    override fun setDuration(duration: DurationVo) {
        val totalTime = duration.totalTime
        if (totalTime != null && totalTime > 0) {
            seekBar?.max = totalTime.toInt()
        } else {
            seekBar?.progress = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Plays selectedStreamingUrl as Streaming with the bridge's delay read at call time; context
     * must be a MainActivity.
     */
    fun playAudio() {
        val selectedStreamingUrl = currentLiveManager.selectedStreamingUrl
        playerBridge.playAudio(true, selectedStreamingUrl, AudioType.Streaming, playerBridge.delay, context as MainActivity)
    }

    /**
     * Only the first media is played, and only if the list is non-empty and its URL is non-null. A
     * null URL reports FailureBo.Unknow, and a null or empty list does nothing.
     * "station-streaming" and "audio-streaming" map to Streaming, and everything else maps to
     * Audio, always with no delay. Streaming then stores a content API URL built from the metadata
     * id, the stream URL and the live, and asks MainActivity to reload. Other types cancel the
     * pending media-info request, push the live to the bridge as media info and redraw. A
     * non-MainActivity context reports an error message instead.
     */
    fun playAudio(live: LiveVo) {
        live.medias?.let { list ->
            if (list.isNotEmpty()) {
                if (list[0].url != null) {
                    val type = when (live.metadata?.type) {
                        "station-streaming" -> AudioType.Streaming
                        "audio" -> AudioType.Audio
                        "audios" -> AudioType.Audio
                        "audio-streaming" -> AudioType.Streaming
                        else -> {
                            AudioType.Audio
                        }
                    }

                    (context as? MainActivity)?.let { context ->
                        playerBridge.playAudio(
                            true,
                            list[0].url,
                            type,
                            NO_DELAY,
                            context
                        )
                        when (type) {
                            AudioType.Streaming -> {
                                val contentApiUrl = "https://www.radio.example/app/streaming/${live.metadata?.id}"
                                currentLiveManager.selectedContentApiUrl = contentApiUrl

                                val streamingUrl = list.firstOrNull()?.url ?: "https://stream.radio.example/playlist.m3u8"
                                currentLiveManager.selectedStreamingUrl = streamingUrl
                                currentLiveManager.selectedStreamingLive = live.voToBoLiveInfo()

                                context.requestData()
                            }
                            else -> {
                                context.cancelRequestMediaInfo()
                                playerBridge.showMediaInfo(live.liveToMediaX().voToBoMediaX())
                                renderView()
                            }
                        }
                    } ?: handleErrorLive(FailureBo.ErrorMessage("Context is Null"))
                } else {
                    handleErrorLive(FailureBo.Unknow)
                }
            }
        }
    }

    /**
     * Live types call setViewForLive and all others call setViewForOnDemand; the seek bar thumb is
     * then reset for the type.
     */
    fun renderView() {
        if (playerBridge.audioRingingType == AudioType.Streaming ||
            playerBridge.audioRingingType == AudioType.VideoStreaming) {
            setViewForLive()
        } else {
            setViewForOnDemand()
        }
        setThumbSeekBar()
    }

    /**
     * A null live is ignored. A stream URL ending in "m3u" or "m3u8" is played directly and
     * stored. Non-station types also store their content API URL and live, while station types
     * take the manager's current content API URL. "audio-streaming", "s" and "station-streaming"
     * play audio, "v" and "video-streaming" open the video stream, and other types only store the
     * selection. MainActivity then reloads and the view redraws. Any other URL is first resolved
     * through requestLiveInfo. Example: "video-streaming" with a URL ending in m3u8 opens the
     * video directly.
     */
    fun clickLiveProgram(live: LiveItemVo?) {
        if (live != null) {
            val urlStreaming = live.urlStreaming
            if ((urlStreaming != null && urlStreaming.endsWith("m3u")) ||
                (urlStreaming != null && urlStreaming.endsWith("m3u8"))) {
                currentLiveManager.selectedStreamingUrl = live.urlStreaming
                if (live.type != "station-streaming" ) {
                    currentLiveManager.selectedContentApiUrl = live.contentApiUrl ?: ""
                    currentLiveManager.selectedStreamingLive = listOf(live).liveItemToLiveVo().first().voToBoLiveInfo()
                } else {
                    currentLiveManager.selectedContentApiUrl = currentLiveManager.getCurrentContentApiUrl()
                }
                when (live.type) {
                    "audio-streaming", "s", "station-streaming" -> {
                        playAudio()
                    }
                    "v", "video-streaming" -> {
                        context?.let {
                            it.playVideoStream(listOf(live).liveItemToLiveVo().first().liveVoToItemVo())
                        }
                    }
                }
                (context as MainActivity).requestData()
                renderView()

            } else {
                // A content API URL containing "streaming" is preferred, then a stream URL
                // containing it; otherwise the request is made with an empty URL.
                val urlRequest = if (live.contentApiUrl != null && live.contentApiUrl?.contains("streaming") == true) {
                    live.contentApiUrl
                } else if (live.urlStreaming != null && live.urlStreaming?.contains("streaming") == true) {
                    live.urlStreaming
                } else {
                    ""
                }
                requestLiveInfo(urlRequest)
            }
        }
    }

    /**
     * The result arrives in a callback: the failure side goes to handleErrorLive and the success
     * side to handleCorrectLive. context must be a MainActivity.
     */
    private fun requestLiveInfo(url: String) {
        liveMoreDomainBridge.requestLiveInfo(
            url,
            context as MainActivity
        ) { liveInfoEither ->
            liveInfoEither.either(::handleErrorLive, ::handleCorrectLive)
        }
    }

    /**
     * Plays only when metadata and at least one media are present: "audio-streaming" as audio and
     * "video-streaming" as video, while other types play nothing. The view is redrawn in every
     * case.
     */
    internal fun handleCorrectLive(liveBo: LiveBo) {
        val live = liveBo.boToVoLiveInfo()
        live.run {
            if (this.metadata != null && !medias.isNullOrEmpty()) {
                when (this.metadata?.type) {
                    "audio-streaming" ->{ playAudio(this) }
                    "video-streaming" ->{ playVideoLive(this) }
                }
            }
        }
        renderView()
    }

    private fun playVideoLive(live: LiveVo) {

        // si es video-streaming, hay que sacar el contentApiUrl para obtener de nuevo sus datos.
        if (live.metadata?.type == "video-streaming") {
            currentLiveManager.selectedContentApiUrl = "https://www.radio.example/app/streaming/${live.metadata?.id}"
            currentLiveManager.selectedStreamingUrl = live.medias?.firstOrNull()?.url ?: "https://stream.radio.example/playlist.m3u8"
            currentLiveManager.selectedStreamingLive = live.voToBoLiveInfo()

            (context as? MainActivity)?.requestData()
        } else {
            playerBridge.showMediaInfo(live.liveToMediaX().voToBoMediaX())
            renderView()
        }
        // The video stream is opened whatever the type, after the selection or media info has been
        // updated.
        context?.let {
            it.playVideoStream(live)
        }
    }

    /**
     * Closes the sheet first, then asks MainActivity to open the program at the item's content API
     * URL, which is null when item is null.
     */
    fun clickNextProgram(item: ItemVo?) {
        dismissAllowingStateLoss()
        (context as? MainActivity)?.navigateToProgram(item?.contentApiUrl)
    }

    /**
     * Same flow, navigating to the share entry's file URL.
     */
    fun clickNextProgram(media: ShareMenuVo) {
        dismissAllowingStateLoss()
        (context as? MainActivity)?.navigateToProgram(media.urlFile)
    }
}
