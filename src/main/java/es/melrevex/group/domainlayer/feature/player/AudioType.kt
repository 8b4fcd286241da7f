/*
 * Closed set of player media kinds, each with a label. The domain player bridge converts these one
 * to one to and from the player library's own type of the same name.
 */
package es.melrevex.group.domainlayer.feature.player

sealed class AudioType {
    object OnDemand : AudioType()
    object Streaming : AudioType()
    object VideoStreaming : AudioType()
    object Podcast : AudioType()
    object Audio : AudioType()
    object Video : AudioType()
    object Triton : AudioType()

    /**
     * Maps each object to a fixed label. For example, Streaming gives "Audio Streaming" and Audio
     * gives "Audio on Demand".
     */
    fun getAudioTypeString(): String = when (this) {
        is OnDemand -> "OnDemand"
        is Streaming -> "Audio Streaming"
        is VideoStreaming -> "Video Streaming"
        is Podcast -> "Podcast"
        is Audio -> "Audio on Demand"
        is Video -> "Video on Demand"
        is Triton -> "Unkown"

    }
}
