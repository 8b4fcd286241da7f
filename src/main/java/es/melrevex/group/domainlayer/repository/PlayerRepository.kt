/*
 * Declares playback control for audio and video: transport commands, a nullable delay, media and
 * program metadata, and state queries. Callers pass a CoroutineScope when starting playback.
 */
package es.melrevex.group.domainlayer.repository

import com.google.android.exoplayer2.ui.PlayerView
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.player.AudioType
import es.melrevex.group.player.SdosPlayerStatusEnum
import kotlinx.coroutines.CoroutineScope

interface PlayerRepository {

  /**
   * The PlayerView defaults to null, so audio-only callers can omit it on playPause, pause and
   * stop.
   */
  fun playPause(playerView: PlayerView? = null)

  fun pause(playerView: PlayerView? = null)

  fun stop(playerView: PlayerView? = null)

  fun release()

  fun forward(millis: Long)

  fun rewind(millis: Long)

  fun seekTo(millis: Long)

  /**
   * Null is accepted here, and getDelay may likewise return null.
   */
  fun changeDelay(millis: Long?)

  fun getDelay(): Long?

  fun playAudio(autoPlay: Boolean, url: String?, typeAudio: AudioType = AudioType.Streaming, delay: Long?, scope: CoroutineScope)

  /**
   * The url may be null, so implementations decide how to treat a missing address.
   */
  fun playVideo(url: String?, audioType: AudioType, playerView: PlayerView?, scope: CoroutineScope)

  fun setMediaInfo(mediaInfo: MediaInfoBo?)

  fun setCurrentProgram(program: LiveBo?)

  fun setCurrentVideoStreaming(liveBo: LiveBo?);

  fun getAudioRingingType(): AudioType

  fun getCurrentPosition(): Long

  fun getDuration(): Long

  fun getPlayerState(): SdosPlayerStatusEnum

  fun isPlayerActiveNow(): Boolean
}
