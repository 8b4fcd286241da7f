/*
 * Domain-facing contract for playback. It keeps the current media, URL, delay and media kind,
 * exposes position and duration as read-only values, and offers audio, video and transport calls.
 */
package es.melrevex.group.domainlayer.feature.player

import com.google.android.exoplayer2.ui.PlayerView
import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.domain.MediaXBo
import kotlinx.coroutines.CoroutineScope

interface PlayerDomainBridge : BaseDomainLayerBridge, MediaPlayerDataInfo {

    var currentMedia: MediaXBo?
    var currentUrl: String
    /**
     * Nullable. The implementation starts it at 0 and resets it to 0 on release.
     */
    var delay: Long?
    var audioRingingType: AudioType
    val duration: Long
    val currentPosition: Long

    /**
     * audioType defaults to Streaming when callers omit it. A null url is accepted.
     */
    fun playAudio(
        autoPlay: Boolean,
        url: String?,
        audioType: AudioType = AudioType.Streaming,
        delay: Long?,
        scope: CoroutineScope
    )

    /**
     * Replays the URL last stored in currentUrl, so it needs a prior playAudio or playVideo.
     */
    fun playAudioFromControl(delay: Long?, scope: CoroutineScope)

    fun playVideo(
        url: String?,
        audioType: AudioType,
        playerView: PlayerView?,
        scope: CoroutineScope
    )

    /**
     * playerView defaults to null for audio-only callers.
     */
    fun playPause(playerView: PlayerView? = null)

    fun pause(playerView: PlayerView? = null)

    fun stop(playerView: PlayerView? = null)

    fun forward(millis: Long)

    fun rewind(millis: Long)

    fun seekTo(millis: Long)

    fun changeDelay(millis: Long?)

    fun isPlayerRunning(): Boolean

    fun release()


}
