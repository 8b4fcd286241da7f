/*
 * Closed set of media source kinds; each kind is a singleton, so compare with is or ==.
 */
package es.melrevex.group.player

sealed class AudioType {
    object OnDemand : AudioType()
    object Streaming : AudioType()
    object VideoStreaming : AudioType()
    object Podcast: AudioType()
    object Triton : AudioType()
    object Video : AudioType()
    object Audio : AudioType()
}
