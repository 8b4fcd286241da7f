package es.melrevex.group.player

import android.content.Context
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The player that [SdosPlayer] stands for: each audio or video is played by an [AudioExoPlayer],
 * of which this is the [PlayerManagerListener], with the audio focus taken through [AudioFocus].
 * Every state the ExoPlayer reports is kept and passed on to the [SdosPlayerListener]. A delay
 * holds the stream back by pausing it for that long and playing on from there.
 */
class SdosPlayerImpl(
    private val context: WeakReference<Context>,
    internal val sdosPlayerListener: SdosPlayerListener
) : SdosPlayer, PlayerManagerListener, AudioFocus.AudioFocusChangeListener {

    private var audioPlayer: AudioPlayer? = null
    private var audioFocus: AudioFocus? = null
    private var scope: CoroutineScope? = null
    private var progressJob: Job? = null
    private var url: String = ""
    private var typeAudio: AudioType = AudioType.Streaming
    private var status = SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED
    private var currentDelay: Long? = null
    private var programStart: Long? = null
    private var programEnd: Long? = null
    private var waitConnection = false
    private var millisToWaitConnection = 0L
    private var pausedByFocusLoss = false

    /** True while a delay holds the audio paused; the pause is then not reported as one. */
    internal var delayingAudio = false

    /** How long the running or next delay holds the audio, in milliseconds. */
    internal var delayMillis = 0L

    /** A live program with known bounds counts its time from the program's start. */
    private fun programBounds(): Pair<Long, Long>? {
        val start = programStart ?: return null
        val end = programEnd ?: return null
        // Program bounds count only for live types, so a podcast with bounds still set keeps the
        // player's own duration and position.
        return if (typeAudio == AudioType.Streaming || typeAudio == AudioType.VideoStreaming) start to end else null
    }

    override fun getDuration(): Long =
        programBounds()?.let { it.second - it.first } ?: audioPlayer?.duration ?: 0L

    /**
     * For example, with start 1,000,000, now 2,800,000 and a delay of 300,000, the position is
     * 1,500,000 ms.
     */
    override fun getCurrentPosition(): Long =
        programBounds()?.let { System.currentTimeMillis() - (currentDelay ?: 0L) - it.first }
            ?: audioPlayer?.currentPosition ?: 0L

    override fun forward(time: Long) = seekTo(getCurrentPosition() + time)

    /**
     * Clamped at 0, so rewinding near the start goes to the start.
     */
    override fun rewind(time: Long) = seekTo((getCurrentPosition() - time).coerceAtLeast(0L))

    override fun seekTo(value: Long) {
        audioPlayer?.seekTo(value)
    }

    /**
     * Loading counts as active, so playPause during buffering pauses instead of opening a second
     * player.
     */
    override fun isPlayerActive(): Boolean =
        status == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING || status == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_LOADING

    override fun getTypeVolumeAudio(): Int = audioPlayer?.volumeType ?: 0

    override fun getAudio(): String = url

    override fun getTypeAudioRinging(): AudioType = typeAudio

    override fun getState(): SdosPlayerStatusEnum = status

    override fun getDelay(): Long? = currentDelay

    override fun playPause(playerView: PlayerView?) {
        when {
            isPlayerActive() -> pause(playerView)
            audioPlayer != null -> play()
            // After stop() the player is gone, but the last URL and type are opened again if a
            // scope was ever given.
            url.isNotEmpty() -> scope?.let { start(url, typeAudio, playerView, it, autoPlay = true) }
        }
    }

    /** A longer delay holds the audio back by the difference; a shorter one starts again from live. */
    override fun changeDelay(resetDelayAudio: Long?) {
        // For example, going from 10 s to 30 s gives more = 20 s, so the audio is held 20 s
        // longer; going from 30 s to 10 s reopens the stream at live and holds it 10 s.
        val more = (resetDelayAudio ?: 0L) - (currentDelay ?: 0L)
        currentDelay = resetDelayAudio
        // With no player, only the new value is stored.
        if (audioPlayer == null || more == 0L) return
        if (more > 0) {
            delayAudio(more)
        } else {
            scope?.let { start(url, typeAudio, null, it, autoPlay = true) }
            delayAudio(resetDelayAudio)
        }
    }

    override fun delayAudio(resetDelayAudio: Long?) {
        delayMillis = resetDelayAudio ?: 0L
        // A delay of zero, less than zero or null holds nothing.
        if (delayMillis > 0) scope?.launch { delayAudioAfterPause() }
    }

    override fun pause(playerView: PlayerView?) {
        audioPlayer?.pause()
    }

    override fun stop(playerView: PlayerView?) {
        // Unlike release(), stop() reports STOPPED, which also cancels the progress ticks.
        audioPlayer?.stop()
        audioPlayer = null
        audioFocus?.dropAudioFocus()
        playbackStatusDidChange(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED)
    }

    override fun playVideo(url: String, typeAudio: AudioType?, playerView: PlayerView?, scope: CoroutineScope) {
        start(url, typeAudio ?: AudioType.Podcast, playerView, scope, autoPlay = true)
    }

    override fun playAudio(autoPlay: Boolean, url: String, typeAudio: AudioType?, delay: Long?, scope: CoroutineScope) {
        // Stored before start, so the position counts the delay as soon as the program bounds
        // apply.
        currentDelay = delay
        start(url, typeAudio ?: AudioType.Streaming, null, scope, autoPlay)
        delayAudio(delay)
    }

    override fun setMillisForWaitRestoreConection(isNeedToWaitConnection: Boolean, millisToWaitConnection: Long) {
        waitConnection = isNeedToWaitConnection
        this.millisToWaitConnection = millisToWaitConnection
    }

    override fun restorePlayer() {
        sdosPlayerListener.onRetry()
        scope?.let { start(url, typeAudio, null, it, autoPlay = true) }
    }

    override fun setDurationProgram(startTime: Long?, endTime: Long?) {
        programStart = startTime
        programEnd = endTime
        programBounds()?.let { sdosPlayerListener.setDuration(it.second - it.first) }
    }

    override fun release() {
        // Nothing is reported to the listener, and the URL and type are kept.
        progressJob?.cancel()
        audioPlayer?.release()
        audioPlayer = null
        audioFocus?.dropAudioFocus()
    }

    /** Leaves any earlier player and opens [url] in a new one, which plays at once if [autoPlay]. */
    private fun start(url: String, typeAudio: AudioType, playerView: PlayerView?, scope: CoroutineScope, autoPlay: Boolean) {
        // If the context is gone, nothing changes and nothing is reported.
        val context = context.get() ?: return
        // The old player is released before the new one is made, so two never play at once.
        audioPlayer?.release()
        this.url = url
        this.typeAudio = typeAudio
        this.scope = scope
        // One AudioFocus is kept and shared by every later player.
        if (audioFocus == null) audioFocus = AudioFocus(context, this)
        audioPlayer = AudioExoPlayer(this, context, playerView, scope).also { it.initAudio(url) }
        // LOADING is reported before play(), so the listener always sees loading first.
        playbackStatusDidChange(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_LOADING)
        if (autoPlay) play()
    }

    private fun play() {
        // Focus is requested again each time playing starts or resumes.
        audioFocus?.requestAudioFocus()
        audioPlayer?.play()
    }

    /** Holds the audio without telling the listener of a pause. */
    internal fun internalPause() {
        audioPlayer?.pause()
    }

    /** Plays on from where the delay held the audio. */
    internal fun internalPlayDelay() {
        audioPlayer?.play()
    }

    override fun playbackStatusDidChange(status: SdosPlayerStatusEnum, error: Throwable) {
        val held = status == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PAUSED || status == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED
        // A pause or stop during a delay is the delay's own hold, so the status and the listener
        // stay as they were.
        if (delayingAudio && held) return
        val failedWaiting = status == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_FAILED && waitConnection
        // While waiting is on, a failure becomes WAITING_FOR_CONNECTION, and onErrorCase is not
        // called.
        this.status = if (failedWaiting) SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_WAITING_FOR_CONNECTION else status
        // Progress ticks only while playing; any other state cancels them.
        if (this.status != SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING) progressJob?.cancel()
        when (this.status) {
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING -> {
                sdosPlayerListener.onPlayingCase()
                sdosPlayerListener.setDuration(getDuration())
                reportProgress()
            }
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PAUSED -> sdosPlayerListener.onPauseCase()
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_LOADING -> sdosPlayerListener.onLoadingCase()
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_COMPLETED -> sdosPlayerListener.onCompletedCase()
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED -> sdosPlayerListener.onStoppedCase()
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_FAILED -> sdosPlayerListener.onErrorCase(error)
            SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_WAITING_FOR_CONNECTION -> {
                sdosPlayerListener.onWaitingConexion()
                // After each wait the stream is reopened; a new failure with waiting still on
                // schedules another retry, so retries go on until a start succeeds or waiting is
                // turned off.
                scope?.launch {
                    delay(millisToWaitConnection)
                    restorePlayer()
                }
            }
        }
    }

    /** While playing, the position goes to the listener once a second. */
    private fun reportProgress() {
        progressJob?.cancel()
        // The loop runs in the player's scope, so it also ends when that scope is cancelled.
        progressJob = scope?.launch {
            while (isActive) {
                sdosPlayerListener.updateProgressTime(getCurrentPosition())
                delay(1000)
            }
        }
    }

    /** The content plays on by itself after the ads; its duration is known from then on. */
    override fun onAdsCompleted() {
        sdosPlayerListener.setDuration(getDuration())
    }

    override fun focusLoss(isTransient: Boolean) {
        // Only a transient loss that paused an active player lets focusGain resume it; after a
        // permanent loss, playback stays paused.
        pausedByFocusLoss = isTransient && isPlayerActive()
        audioPlayer?.pause()
    }

    override fun focusGain(fromTransient: Boolean) {
        if (fromTransient && pausedByFocusLoss) audioPlayer?.play()
        // The flag is cleared on every gain, so an old transient loss cannot resume a later pause.
        pausedByFocusLoss = false
    }
}
