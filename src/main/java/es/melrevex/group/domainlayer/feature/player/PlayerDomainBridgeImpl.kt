/*
 * Thin adapter over PlayerRepository, resolved lazily from Koin's root scope. Calls are delegated
 * to the repository, and the media kind is converted in both directions between this layer's
 * AudioType and the player library's type. Alongside the repository, it keeps its own copies of
 * currentUrl, delay, currentMedia and audioRingingType. After each play call it reads the media
 * kind back from the repository. showMediaInfo checks that stored kind to decide whether program
 * and media info go to the repository.
 */
package es.melrevex.group.domainlayer.feature.player

import com.google.android.exoplayer2.ui.PlayerView
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import es.melrevex.group.player.SdosPlayerStatusEnum
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinComponent

class PlayerDomainBridgeImpl : PlayerDomainBridge, KoinComponent {
    override var currentMedia: MediaXBo? = null

    /**
     * Lazy, but the audioRingingType initializer reads it, so the Koin lookup happens while this
     * object is being constructed.
     */
    private val playerRepository: PlayerRepository by lazy {
        getKoin().rootScope.get()
    }

    /**
     * Seeded from whatever kind the repository reports at construction. It is refreshed after
     * every playAudio and playVideo.
     */
    override var audioRingingType: AudioType = convertAudioType()

    override var currentUrl: String = ""
    /**
     * Local copy only. Only changeDelay and release update it.
     */
    override var delay: Long? = 0L


    /**
     * The when is an expression, so it must cover every value the repository's type can return. A
     * new library value stops this from compiling until it is mapped.
     */
    private fun convertAudioType(): AudioType {
        return when (playerRepository.getAudioRingingType()) {
            es.melrevex.group.player.AudioType.OnDemand -> AudioType.OnDemand
            es.melrevex.group.player.AudioType.Streaming -> AudioType.Streaming
            es.melrevex.group.player.AudioType.Podcast -> AudioType.Podcast
            es.melrevex.group.player.AudioType.Triton -> AudioType.Triton
            es.melrevex.group.player.AudioType.Video -> AudioType.Video
            es.melrevex.group.player.AudioType.Audio -> AudioType.Audio
            es.melrevex.group.player.AudioType.VideoStreaming -> AudioType.VideoStreaming
        }
    }

    override fun playPause(playerView: PlayerView?) {
        playerRepository.playPause(playerView = playerView)
    }

    override fun pause(playerView: PlayerView?) {
        playerRepository.pause(playerView)
    }

    override fun stop(playerView: PlayerView?) {
        playerRepository.stop(playerView)
    }

    /**
     * Clears the local URL and delay before releasing, so a later playAudioFromControl would pass
     * an empty URL.
     */
    override fun release() {
        currentUrl = ""
        delay = 0L
        playerRepository.release()
    }

    override fun forward(millis: Long) {
        playerRepository.forward(millis)
    }

    override fun rewind(millis: Long) {
        playerRepository.rewind(millis)
    }

    override fun seekTo(millis: Long) {
        playerRepository.seekTo(millis)
    }

    /**
     * Stores the delay first, then forwards it, keeping the local copy and the repository in step.
     */
    override fun changeDelay(millis: Long?) {
        delay = millis
        playerRepository.changeDelay(millis = millis)
    }

    /**
     * The delay argument shadows the delay property. It is passed straight through and the stored
     * delay is left unchanged.
     */
    override fun playAudio(autoPlay: Boolean, url: String?, audioType: AudioType, delay: Long?, scope: CoroutineScope) {
        playerRepository.playAudio(
            autoPlay = autoPlay,
            url = url,
            typeAudio = convertType(audioType = audioType),
            delay = delay,
            scope = scope
        )
        // Reads the kind back from the repository instead of using the argument, so the field
        // reflects what the repository reports after the call.
        audioRingingType = convertAudioType()
        // A null url is stored as an empty string to fit the non-null property.
        currentUrl = url ?: ""
    }

    /**
     * Always autoplays. It reuses currentUrl and the repository's current kind rather than
     * audioRingingType.
     */
    override fun playAudioFromControl(delay: Long?, scope: CoroutineScope) {
        playerRepository.playAudio(
            autoPlay = true,
            url = currentUrl,
            typeAudio = playerRepository.getAudioRingingType(),
            delay = delay,
            scope = scope
        )
    }

    override fun playVideo(
        url: String?,
        audioType: AudioType,
        playerView: PlayerView?,
        scope: CoroutineScope
    ) {
        playerRepository.playVideo(
            url = url,
            audioType = convertType(audioType = audioType),
            playerView = playerView,
            scope = scope
        )
        audioRingingType = convertAudioType()
        currentUrl = url ?: ""
    }

    override val currentPosition: Long
        get() = playerRepository.getCurrentPosition()

    override val duration: Long
        get() = playerRepository.getDuration()

    /**
     * Program and media info are pushed only when the stored kind is Audio, Video or Podcast. For
     * example, during Streaming nothing is sent, but currentMedia is still updated.
     */
    override fun showMediaInfo(media: MediaXBo?) {
        if (listOf(AudioType.Audio, AudioType.Video, AudioType.Podcast).contains(audioRingingType)) {
            playerRepository.setCurrentProgram(program = mediaXBoToLiveBo(media))
            playerRepository.setMediaInfo(mediaInfo = mediaXBoToMediaInfoBo(media))
        }
        // A null media never overwrites currentMedia, so the last non-null item is kept.
        if (media != null) {
            currentMedia = media
        }
    }

    /**
     * Inverse of convertAudioType. Each domain object maps to the library value with the same
     * name.
     */
    private fun convertType(audioType: AudioType) = when (audioType) {
        AudioType.OnDemand -> es.melrevex.group.player.AudioType.OnDemand
        AudioType.Streaming -> es.melrevex.group.player.AudioType.Streaming
        AudioType.Triton -> es.melrevex.group.player.AudioType.Triton
        AudioType.Podcast -> es.melrevex.group.player.AudioType.Podcast
        AudioType.Video -> es.melrevex.group.player.AudioType.Video
        AudioType.Audio -> es.melrevex.group.player.AudioType.Audio
        AudioType.VideoStreaming -> es.melrevex.group.player.AudioType.VideoStreaming
    }

    /**
     * True only for the playing status. Any other status gives false.
     */
    override fun isPlayerRunning(): Boolean =
        playerRepository.getPlayerState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING

}
