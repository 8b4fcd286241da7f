/*
 * Callbacks a view implements to receive the player's current media info, live program and
 * video-stream data.
 */
package es.melrevex.group.presentationlayer.feature.player

import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo

interface InfoViewPlayerListener: PlayerControllerViewListener {
    fun setMediaData(mediaInfoVo: MediaInfoVo?)
    fun setProgram(live: LiveVo?)
    fun setVideoData(liveVo: LiveVo?)
}
