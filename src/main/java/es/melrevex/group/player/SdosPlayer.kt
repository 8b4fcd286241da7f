package es.melrevex.group.player

import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

/**
 * Playback control shared by audio and video; positions, durations and seek times are Long values.
 */
interface SdosPlayer {
    fun getDuration(): Long
    fun getCurrentPosition(): Long
    fun forward(time: Long)
    fun rewind(time: Long)

    fun seekTo(value: Long)
    fun isPlayerActive(): Boolean

    /**
     * Returns the volume with which the user listened to the radio
     * */
    fun getTypeVolumeAudio(): Int

    /**
     * Returns the audio playing
     * */
    fun getAudio(): String

    /**
     * Returns the audio type played for the respective volume assigned by the user
     * */
    fun getTypeAudioRinging(): AudioType

    /**
     * Return state for player
     * */
    fun getState(): SdosPlayerStatusEnum

    /**
     * Returns the delay for player
     * */

    fun getDelay(): Long?
    fun playPause(playerView: PlayerView? = null)
    /**
     * Both delay methods take a nullable delay, so callers may pass null when no delay value is
     * available.
     */
    fun changeDelay(resetDelayAudio: Long?)
    fun delayAudio(resetDelayAudio: Long?)
    fun pause(playerView: PlayerView? = null)
    fun stop(playerView: PlayerView? = null)
    /**
     * playVideo defaults to AudioType.Podcast and playAudio to AudioType.Streaming; an explicit
     * null overrides either default.
     */
    fun playVideo(
        url: String,
        typeAudio: AudioType? = AudioType.Podcast,
        playerView: PlayerView?,
        scope: CoroutineScope
    )

    fun playAudio(
        autoPlay: Boolean,
        url: String,
        typeAudio: AudioType? = AudioType.Streaming,
        delay: Long?,
        scope: CoroutineScope
    )

    /**
     * Whether to wait for connectivity before restoring, and for how many milliseconds.
     */
    fun setMillisForWaitRestoreConection(
        isNeedToWaitConnection: Boolean,
        millisToWaitConnection: Long
    )

    fun restorePlayer()
    /**
     * Either bound may be null.
     */
    fun setDurationProgram(startTime: Long?, endTime: Long?)

    fun release()
}
