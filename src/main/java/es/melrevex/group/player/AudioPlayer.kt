/*
 * Player contract: initAudio loads a URL, transport calls act on it, and seekTo takes
 * milliseconds.
 */
package es.melrevex.group.player

interface AudioPlayer {

    val state: SdosPlayerStatusEnum
    val audioSource: AudioType?
    val volumeType: Int
    val currentPosition: Long
    val duration: Long
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(millis: Long)
    fun initAudio(url: String)

}
