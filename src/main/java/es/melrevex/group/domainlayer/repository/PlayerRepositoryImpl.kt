/*
 * A single shared object that forwards playback commands to a SdosPlayer resolved from Koin, and
 * registers itself as that player's listener. Player callbacks are turned into PlayerStateEnum
 * values, errors, durations and progress, which are pushed to a PlayerPresentationListener that is
 * also resolved from Koin. The only state it keeps itself is totalTime. setDuration stores it and
 * updateProgressTime reports it, so progress shows a total of 0 until a duration has arrived.
 */
package es.melrevex.group.domainlayer.repository

import com.google.android.exoplayer2.ui.PlayerView
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.PlayerStateEnum
import es.melrevex.group.domainlayer.feature.player.PlayerPresentationListener
import es.melrevex.group.player.AudioType
import es.melrevex.group.player.SdosPlayer
import es.melrevex.group.player.SdosPlayerListener
import es.melrevex.group.player.SdosPlayerStatusEnum
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent

object PlayerRepositoryImpl : PlayerRepository, SdosPlayerListener, KoinComponent {

  /**
   * This is read when the object is first initialised, so Koin must already be started before
   * anything touches PlayerRepositoryImpl.
   */
  private val rootScope = getKoin().rootScope

  // The player receives this repository as its listener
  private val playerParameters: () -> DefinitionParameters = {
    parametersOf(this@PlayerRepositoryImpl)
  }
  /**
   * The player is created lazily on the first call that uses it. The parameter lambda hands this
   * object to the definition, which makes the repository the player's listener.
   */
  private val player: SdosPlayer by lazy { rootScope.get(parameters = playerParameters) }
  private val playerPresentationListener: PlayerPresentationListener by lazy { rootScope.get() }

  /**
   * Holds the last duration given to setDuration and starts at 0.
   */
  private var totalTime: Long = 0

  override fun playPause(playerView: PlayerView?) {
    player.playPause(playerView)
  }

  override fun pause(playerView: PlayerView?) {
    player.pause(playerView)
  }

  override fun stop(playerView: PlayerView?) {
    player.stop(playerView)
  }

  override fun release() {
    player.release()
  }

  override fun forward(millis: Long) {
    player.forward(millis)
  }

  override fun rewind(millis: Long) {
    player.rewind(millis)
  }

  override fun seekTo(millis: Long) {
    player.seekTo(millis)
  }

  override fun changeDelay(millis: Long?) {
    player.changeDelay(millis)
  }

  override fun getDelay(): Long? {
    return player.getDelay()
  }

  override fun playAudio(autoPlay: Boolean, url: String?, typeAudio: AudioType, delay: Long?, scope: CoroutineScope) {
    // A null url is passed to the player as an empty string.
    player.playAudio(autoPlay, url.orEmpty(), typeAudio, delay, scope)
  }

  override fun playVideo(url: String?, audioType: AudioType, playerView: PlayerView?, scope: CoroutineScope) {
    player.playVideo(url.orEmpty(), audioType, playerView, scope)
  }

  override fun setMediaInfo(mediaInfo: MediaInfoBo?) {
    playerPresentationListener.setPlayerMediaData(mediaInfo)
  }

  /**
   * The presentation listener receives the program even when it is null.
   */
  override fun setCurrentProgram(program: LiveBo?) {
    playerPresentationListener.setPlayerProgram(program)
    // Program start and end times become the player's duration only for a non-null program while
    // the player is in Streaming or VideoStreaming mode. Other audio types keep the duration the
    // player reported.
    if(program != null && (player.getTypeAudioRinging() == AudioType.Streaming || player.getTypeAudioRinging() == AudioType.VideoStreaming)) {
      player.setDurationProgram(program.metadata?.startTime, program.metadata?.endTime);
    }
  }

  override fun setCurrentVideoStreaming(liveBo: LiveBo?) {
    playerPresentationListener.setVideoStreaming(liveBo)
  }

  override fun getAudioRingingType(): AudioType {
    return player.getTypeAudioRinging()
  }

  override fun getCurrentPosition(): Long {
    return player.getCurrentPosition();
  }

  override fun getDuration(): Long {
    return player.getDuration();
  }

  override fun getPlayerState(): SdosPlayerStatusEnum {
    return player.getState()
  }

  override fun isPlayerActiveNow(): Boolean {
    return player.isPlayerActive()
  }

  /**
   * Callbacks where you should set the states for the user interface
   */
  override fun onStoppedCase() {
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_STOPPED)
  }

  override fun onPlayingCase() {
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_PLAYING)
    // Only the playing callback starts the service, and it does so after the status has been
    // updated.
    playerPresentationListener.startService()
  }

  override fun onPauseCase() {
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_PAUSED)
  }

  override fun onLoadingCase() {
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_LOADING)
  }

  override fun onCompletedCase() {
    // A completed playback is shown as paused, not stopped.
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_PAUSED)
  }

  override fun onErrorCase(error: Throwable) {
    // The error is handed over before the error status, so the view has it when it reacts to that
    // status.
    playerPresentationListener.setError(error)
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_ERROR);
  }

  /**
   * While waiting for a connection, the UI is kept in the playing state.
   */
  override fun onWaitingConexion() {
    playerPresentationListener.setPlayerStatusView(PlayerStateEnum.PLAYER_STATE_PLAYING)
  }

  override fun onRetry() {
      // NOP
  }

  override fun updateProgressTime(time: Long) {
    // A time of 0 or less is dropped and is never forwarded as progress.
    if(time > 0) {
      playerPresentationListener.didUpdateProgressToTime(totalTime, time)
    }
  }

  override fun setDuration(time: Long) {
    // The current position is read before totalTime is replaced, and both values go to the
    // listener together.
    val currentTime = player.getCurrentPosition();
    totalTime = time

    playerPresentationListener.setDuration(time, currentTime)
  }
}
