/*
 * Callbacks a presentation layer implements to receive updates about the program, media data,
 * player status, errors and timing. The timing values come as a total paired with a current time.
 */
package es.melrevex.group.domainlayer.feature.player

import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.PlayerStateEnum

interface PlayerPresentationListener {

    fun startService()
    fun setPlayerProgram(programBo: LiveBo?)
    fun setPlayerMediaData(mediaInfoBo: MediaInfoBo?)
    fun setPlayerStatusView(status: PlayerStateEnum)
    fun setVideoStreaming(liveBo: LiveBo?)
    fun setError(error: Throwable)
    /**
     * Both values are Long. totalTime comes first and the current time second.
     */
    fun setDuration(totalTime: Long, actualTime: Long)
    fun didUpdateProgressToTime(totalTime: Long, time: Long)


}
