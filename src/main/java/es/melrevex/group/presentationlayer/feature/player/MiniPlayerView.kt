/*
 * Compact player bar that shows what is playing and starts, pauses or reopens playback. Each
 * constructor builds a PlayerViewController, which observes the shared player LiveData and calls
 * back into setProgram, setMediaData, setPlayerStatusView, setDuration, didUpdateProgressToTime
 * and sendError. setProgram picks a station layout or a program layout, and each one writes the
 * chosen media and URL into the PlayerDomainBridge. The play/pause tap then acts on the last
 * received status and on the type of the stored programVo. status, programVo, mediaInfoVo and
 * delaySound are the state shared between these callbacks and the click handlers.
 */
package es.melrevex.group.presentationlayer.feature.player

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import com.skyfishjy.library.RippleBackground

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.analytics.ComscoreManager
import es.melrevex.group.presentationlayer.analytics.FirebaseManager
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.boToVoMediaX
import es.melrevex.group.presentationlayer.domain.boToVoStationItem
import es.melrevex.group.presentationlayer.domain.mediaXVoToBo
import es.melrevex.group.presentationlayer.domain.programToMediaX
import es.melrevex.group.presentationlayer.domain.stationToProgram
import es.melrevex.group.presentationlayer.domain.voLiveToProgram
import es.melrevex.group.presentationlayer.feature.delay.DelayDialogFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.NetworkManager
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.playVideoStream
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.toDp

import org.jetbrains.anko.bundleOf
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

const val COPE_FLAVOR_GOOGLE = "copeGoogle"
const val COPE_FLAVOR_HUAWEI = "copeHuawei"
const val TDJ_FLAVOR_GOOGLE = "tiempojuegoGoogle"
const val TDJ_FLAVOR_HUAWEI = "tiempojuegoHuawei"
const val ALELUYA_FLAVOR = "aleluya"

class MiniPlayerView : FrameLayout, ViewPlayerListener, PlayerControllerErrorViewListener,
    KoinComponent, DelayDialogFragment.DelayDialogClickEvent {
    /**
     * Every constructor creates the controller and then calls initialize. The controller registers
     * observers only when the context is a LifecycleOwner; otherwise none of the callbacks below
     * ever arrive.
     */
    constructor(context: Context) : super(context) {
        playerViewController = PlayerViewController(this, getContext() as? LifecycleOwner)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        playerViewController = PlayerViewController(this, getContext() as? LifecycleOwner)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        playerViewController = PlayerViewController(this, getContext() as? LifecycleOwner)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        playerViewController = PlayerViewController(this, getContext() as? LifecycleOwner)
        initialize()
    }

    /**
     * These lookups resolve on first access, so they find their children only after initialize has
     * inflated miniplayer_view into this frame.
     */
    private val container by lazy { findViewById<ConstraintLayout>(R.id.mini_player__container__root) }
    private val labelTitle by lazy { findViewById<AppCompatTextView>(R.id.mini_player__label__title) }
    private val labelSubTitle by lazy { findViewById<AppCompatTextView>(R.id.mini_player__label__sub_title) }
    private val imgGroup by lazy { findViewById<ImageView>(R.id.mini_player__img__cover) }
    private val playPauseContainer by lazy { findViewById<FrameLayout>(R.id.mini_player__container_play) }
    private val imgPlayPause by lazy { findViewById<ImageView>(R.id.mini_player__img__play_pause) }
    private val pbSongIndicator by lazy { findViewById<ProgressBar>(R.id.mini_player__pb__preparing_song) }
    private val seekBar by lazy { findViewById<AppCompatSeekBar>(R.id.mini_player__seekbar) }
    private val viewRipple by lazy { findViewById<View>(R.id.mini_player__view__ripple) }
    private val delayContainer by lazy { findViewById<FrameLayout>(R.id.mini_player__container__delay) }
    private val delayImg by lazy { findViewById<ImageView>(R.id.mini_player__img__delay) }
    private val backRadioImg by lazy { findViewById<LinearLayout>(R.id.player__container__back_radio) }
    private val songContainer by lazy { findViewById<LinearLayout>(R.id.mini_player__container__song) }
    private val songTitle by lazy { findViewById<TextView>(R.id.mini_player__label__song) }

    /**
     * Collaborators are resolved from Koin. The named qualifiers must match the module
     * definitions, or resolution fails on first use.
     */
    private val firebaseManager by inject<FirebaseManager>()
    private val networkManager by inject<NetworkManager>(named("networkManager"))

    private val playerBridge by inject<PlayerDomainBridge>(named("playerDomainBridge"))
    private val currentLiveManager by inject<CurrentLiveManager>(named("currentLiveManager"))

    /**
     * Last status pushed by the controller. The play/pause click reads it to choose between
     * toggling and starting playback, and onDelayClick reads it to decide whether to apply a delay
     * now.
     */
    private var status: PlayerViewStateEnum = PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED

    /**
     * Program last shown, from either a program or a station. It drives the analytics payloads and
     * the type-based branch of the play/pause click.
     */
    private var programVo: ProgramVo? = null

    override lateinit var playerViewController: PlayerViewController

    /**
     * Delay chosen in the delay dialog. Zero means no delay; any positive value is passed to
     * playAudio and makes the dialog reappear on the next live start.
     */
    private var delaySound: Long = 0L
    /**
     * Kept so the play/pause click can open the first media item of video content.
     */
    private var mediaInfoVo: MediaInfoVo? = null

    /**
     * The song row appears only for a non-null info whose type is "track". Its text is shown as
     * "author - title", for example "Queen - Bohemian Rhapsody".
     */
    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
        this.mediaInfoVo = mediaInfoVo
        when {
            mediaInfoVo != null -> {
                if(mediaInfoVo.type == "track"){
                    songContainer.visibility = View.VISIBLE
                    songTitle.text = "${mediaInfoVo.author} - ${mediaInfoVo.title}"
                    // A marquee-ellipsized TextView scrolls only while it is selected.
                    songTitle.isSelected = true
                } else {
                    songContainer.visibility = View.GONE
                }
            }
            else -> {
                songContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Video data is ignored by the mini player.
     */
    override fun setVideoData(liveVo: LiveVo?) {
    }

    /**
     * Chooses the station view when the selected station's first Android stream URL equals the
     * currently selected streaming URL, is not the one fixed playlist URL, and the bridge is not
     * playing Audio, OnDemand, Video or Podcast. For example, equal URLs with type Streaming give
     * the station view, while the same URLs with type Podcast give the program view. A null live
     * becomes a null program, which shows the defaults.
     */
    override fun setProgram(live: LiveVo?) {
        val program = live?.voLiveToProgram()
        val streamUrl = currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid
        val streamCurrentUrl = currentLiveManager.selectedStreamingUrl

        if (streamUrl == streamCurrentUrl &&
            streamUrl != "https://stream.example/playlist.m3u8" && !listOf(AudioType.Audio, AudioType.OnDemand, AudioType.Video, AudioType.Podcast).contains(playerBridge.audioRingingType)) {
            setStationView()
        } else {
            setProgramView(program)
        }
    }

    private fun setProgramView(program: ProgramVo?) {
        if (program != null) {
            programVo = program

            // For slug "trece" and for video-streaming programs the bridge's current media and URL
            // are left unchanged; every other program replaces them.
            val isThirteen = program.slugId == "trece"
            if (!isThirteen && program.type != "video-streaming") {
                playerBridge.currentMedia = mediaXVoToBo(programToMediaX(program))
                playerBridge.currentUrl = program.url_streaming.toString()
            }

            if (program.title.isNullOrEmpty()) {
                labelTitle?.text = resources.getString(R.string.player_default_subtitle)
            }

            else {
                // The two placeholder titles "Directo 1" and "Directo 2" are shown as the
                // localized live label instead.
                if (program.title == "Directo 1" || program.title == "Directo 2") {
                    labelTitle?.text = context.getString(R.string.player_live_label_replace)
                } else {
                    labelTitle?.text = program.title
                }
            }

            // The three streaming program types get the streaming layout; any other value,
            // including null, gets the on-demand layout.
            when (program.typeProgram) {
                in listOf("audio-streaming", "station-streaming", "video-streaming") -> {
                    setProgramViewsForStreaming(program)
                }
                else -> {
                    setProgramViewsForOnDemand(program)
                }
            }
        } else {
            // With no program the view falls back to the default title, subtitle and logo.
            // programVo keeps its previous value.
            labelTitle.text = resources.getString(R.string.player_default_subtitle)
            labelSubTitle.text = resources.getString(R.string.player_default_title)
            imgGroup.setDefaultImageResource(R.drawable.ic_logo, context)
        }
    }

    /**
     * Fills the labels from the selected station and turns it into programVo. The bridge update
     * dereferences programVo with !!, so it requires either a selected station or a program stored
     * by an earlier call.
     */
    private fun setStationView(){
        val station = currentLiveManager.selectedStation

        if (station != null) {
            labelSubTitle?.visibility = View.VISIBLE
            labelTitle?.text = station.name
            labelSubTitle?.text = station.frequency
            imgGroup?.setImageResource(R.drawable.ic_place_holder_news)

            programVo = station.boToVoStationItem().stationToProgram()
        }

        playerBridge.currentMedia = mediaXVoToBo(programToMediaX(programVo!!))
        playerBridge.currentUrl = programVo!!.url_streaming.toString()

        // The back-to-radio button is hidden here because the station stream itself is playing.
        backRadioImg.setVisibility(false)

        if (listOf("tiempojuegoGoogle", "tiempojuegoHuawei").contains("cadena100Google")) {
            delayContainer.setVisibility(true)
        }
    }

    /**
     * On-demand layout: host or the default subtitle, a program placeholder image, margins of
     * 12/11/0/13 dp, no ripple, and a back-to-radio button so the user can return to live.
     */
    private fun setProgramViewsForOnDemand(programVo: ProgramVo) {
        labelSubTitle?.text = if (programVo.host.isNullOrEmpty()) {
            resources.getString(R.string.player_default_title)
        } else {
            programVo.host
        }
        imgGroup.loadWithGlide(programVo.image ?: "", R.drawable.ic_miniplayer_programa)

        // The margins change only if the image sits directly inside a ConstraintLayout; otherwise
        // the cast yields null and the call is skipped.
        val params = imgGroup.layoutParams as? ConstraintLayout.LayoutParams
        params?.apply {
            setMargins(12.toDp(context), 11.toDp(context), 0.toDp(context), 13.toDp(context))
            marginStart = 12.toDp(context)
        }

        viewRipple.visibility = View.INVISIBLE
        backRadioImg?.setVisibility(true)
        delayContainer.setVisibility(false)
    }

    /**
     * Streaming layout: the default subtitle only when both description and host are empty. The
     * placeholder host names become the live label, and otherwise the host is shown, even when it
     * is null with a description present.
     */
    private fun setProgramViewsForStreaming(programVo: ProgramVo) {

        when {
            programVo.description.isNullOrEmpty() && programVo.host.isNullOrEmpty() -> {
                labelSubTitle.text = resources.getString(R.string.player_default_title)
            }
            programVo.host == "Directo 1" || programVo.host == "Directo 2" ->
                labelSubTitle?.text = context.getString(R.string.player_live_label_replace)
            else -> labelSubTitle?.text = programVo.host
        }
        imgGroup.loadWithGlide(programVo.image ?: "",R.drawable.ic_miniplayer_podcast)

        val params = imgGroup.layoutParams as? ConstraintLayout.LayoutParams
        params?.apply {
            // Streaming uses margins of 12/11/8/0 dp, with a visible ripple and no back-to-radio
            // button.
            setMargins(12.toDp(context), 11.toDp(context), 8.toDp(context), 0.toDp(context))
            marginStart = 12.toDp(context)
        }
        viewRipple.visibility = View.VISIBLE
        backRadioImg?.setVisibility(false)

        if (listOf("tiempojuegoGoogle", "tiempojuegoHuawei").contains("cadena100Google")) {
            delayContainer.setVisibility(true)
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, and it reports the chosen value
     * through onDelayClick. Because of the cast, this view must be hosted in MainActivity.
     */
    private fun showDelayDialog(isDelayActive: Boolean) {
        DelayDialogFragment.newInstance(this, delaySound, isDelayActive).apply {
            this.isCancelable = false
            show((this@MiniPlayerView.context as MainActivity).supportFragmentManager, "dialog")
        }
    }

    /**
     * The spinner is hidden first, so only LOADING shows it. PLAYING switches to the pause icon,
     * reports play analytics and makes sure the music service is running. ERROR shows the button
     * and keeps its current icon. PAUSED, STOPPED and any other state show the play icon and
     * report stop analytics.
     */
    override fun setPlayerStatusView(status: PlayerViewStateEnum) {
        pbSongIndicator.visibility = View.GONE

        this.status = status

        when (status) {
            PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                imgPlayPause?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_pause)
                }
                sendPlayAnalytics()
                startService(context)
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
                imgPlayPause?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_play)
                }
                sendStopAnalytics()
            }
        }
    }

    /**
     * Comscore is told on every call, but the Firebase event is sent only when a program is known.
     */
    private fun sendPlayAnalytics() {
        ComscoreManager.uxStart()
        programVo?.apply {
            firebaseManager.playStreaming(
                this.id,
                this.labels,
                this.url_streaming,
                this.title,
                this.type
            )
        }
    }

    private fun sendStopAnalytics() {
        ComscoreManager.uxStop()
        programVo?.apply {
            firebaseManager.stopStreaming(
                this.id,
                this.labels,
                this.url_streaming,
                this.title,
                this.type
            )
        }
    }

    /**
     * Ignores updates with a missing or non-positive duration or a missing position. toInt keeps
     * the low 32 bits, so values beyond the Int range wrap.
     */
    override fun didUpdateProgressToTime(progressTime: ProgressTimeVo) {
        val duration = progressTime.totalTime
        val position = progressTime.time
        if (duration != null && duration > 0L && position != null) {
            seekBar.max = duration.toInt()
            seekBar.progress = position.toInt()
        }
    }

    /**
     * A positive total sets both max and progress to it, so the bar shows full; for example, a
     * total of 3600 gives 3600 of 3600. Otherwise only progress resets to 0 and max stays as it
     * was.
     */
    override fun setDuration(duration: DurationVo) {
        val totalDuration = duration.totalTime
        if (totalDuration != null && totalDuration > 0L) {
            seekBar.max = totalDuration.toInt()
            seekBar.progress = totalDuration.toInt()
        } else {
            seekBar.progress = 0
        }
    }

    /**
     * Overridden without calling super, so performClick on this view runs no click listener.
     */
    override fun performClick(): Boolean {
        return false
    }

    private fun initialize() {
        inflateView(context)

        loadView()
    }

    /**
     * Attaches the layout as children of this FrameLayout; every lazy view lookup depends on this.
     */
    private fun inflateView(context: Context) = View.inflate(context, R.layout.miniplayer_view, this)

    /**
     * Wires the three buttons. From LOADING or PLAYING a tap toggles through the bridge. From
     * PAUSED, STOPPED or ERROR the tap acts on programVo's type: video-streaming opens the video
     * screen with the bridge's current media; "video" and "videos" open it with the first media
     * item and the bridge position; podcasts and audio resume. Anything else, including no
     * program, restarts the live audio stream with the current delay.
     */
    private fun loadView() {
        playPauseContainer.setOnClickListener {
            when (status){
                PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> playerBridge.playPause()
                PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> playerBridge.playPause()
                PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED,
                PlayerViewStateEnum.PLAYER_VIEW_STATE_STOPPED,
                PlayerViewStateEnum.PLAYER_VIEW_STATE_ERROR -> {
                    when (programVo?.type) {
                        "video-streaming" -> {
                            val bundle = bundleOf("media" to playerBridge.currentMedia.boToVoMediaX())

                            Intent(context, VideoPlayActivity::class.java).apply {
                                putExtras(bundle)
                                context?.startActivity(this)
                            }
                        }
                        "video", "videos" -> {
                            // get(0) requires a non-empty media list whenever mediaInfoVo holds
                            // one.
                            val bundle = bundleOf(
                                "media" to mediaInfoVo?.media?.get(0),
                                "media_position" to playerBridge.currentPosition
                            )

                            Intent(context, VideoPlayActivity::class.java).apply {
                                putExtras(bundle)
                                context?.startActivity(this)
                            }
                        }
                        "podcast", "audio", "podcasts" -> {
                            playerBridge.playPause()
                        }
                        else -> {
                            // With a delay set, the dialog opens in its active form before live
                            // playback starts.
                            if (delaySound > 0L) {
                                showDelayDialog(true)
                            }
                            val streamUrl = currentLiveManager.selectedStreamingUrl

                            playerBridge.playAudio(true, streamUrl, AudioType.Streaming, delaySound ,context as MainActivity)
                        }
                    }
                }
            }
        }

        (viewRipple as RippleBackground).startRippleAnimation()

        backRadioImg.setOnClickListener {
            playStreaming()
        }

        delayImg.setOnClickListener {
            showDelayDialog(false)
        }
    }

    /**
     * Stores the new delay and changes the button background. It is pushed to the bridge only
     * while playing; otherwise the next playAudio call picks it up.
     */
    override fun onDelayClick(delay: Long) {
        changeDelayImageState(delay)
        delaySound = delay
        if (status == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) {
            playerBridge.changeDelay(delaySound)
        }
    }

    /**
     * Zero gives a transparent background, and any other value gives the rounded background that
     * marks the delay as active.
     */
    private fun changeDelayImageState(delay: Long) {
        when (delay) {
            0L -> {
                delayContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_player_transparent, null
                )
                delayImg.setImageResource(R.drawable.ic_delay_off)
            }
            else -> {
                delayContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_rectangle_round_corners, null
                )
                delayImg.setImageResource(R.drawable.ic_delay_off)
            }
        }
    }

    /**
     * Stops playback, clears the shared program and media info, which sends null to setProgram and
     * setMediaData, and asks MainActivity for fresh data. It then restarts live playback as video
     * or audio from the selected live's metadata type. With no selected live, only the stop and
     * clear happen.
     */
    private fun playStreaming() {
        //Limpiado datos
        playerBridge.stop(null)
        playerViewController.clearData()
        (context as? MainActivity)?.requestData()

        currentLiveManager.selectedStreamingLive?.let {
            when (currentLiveManager.selectedStreamingLive?.metadata?.type) {
                "video-streaming",
                "video" -> context.playVideoStream(it.boToVoLiveInfo())
                else -> playAudioStream()
            }
        }
    }

    /**
     * Uses the same live-audio call as the play/pause fallback, including the current delay.
     */
    private fun playAudioStream() {
        val streamUrl = currentLiveManager.selectedStreamingUrl
        playerBridge.playAudio(true, streamUrl, AudioType.Streaming, delaySound, context as MainActivity)
    }

    /**
     * Sends the error to Firebase together with the bridge's current audio type and the network
     * type.
     */
    override fun sendError(error: Throwable) {
        firebaseManager.errorPlayer(error, playerBridge.audioRingingType, networkManager.getNetworkType())
    }
}
