/*
 * Holds the shared, mutable state of the live stream that is current and the one the user
 * selected, with fixed default URLs used whenever no streaming is set. The getters fall back to
 * those same defaults when currentStreaming is null, isRequireRefreshStreaming combines the
 * refresh flag with URL comparisons, and resetUrls puts every field back to its initial value.
 */
package es.melrevex.group.domainlayer.feature.main

import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.StationItemBo
import es.melrevex.group.domainlayer.domain.StreamingItemBo

class CurrentLiveManager {
    var currentStreaming: StreamingItemBo? = null
    var selectedContentApiUrl: String = "https://www.radio-app.example/app/directos/audio"
    var selectedStreamingUrl: String = "https://live-stream.example/playlist.m3u8"
    var selectedStreamingLive: LiveBo? = null
    var selectedStation: StationItemBo? = null
    var selectedStreamingInitialized: Boolean = false
    var requireRefreshStreaming: Boolean = false

    fun getCurrentContentApiUrl(): String = currentStreaming?.contentApiUrl ?: "https://www.radio-app.example/app/directos/audio"
    fun getCurrentStreamingUrl(): String = currentStreaming?.urlAndroid ?: "https://live-stream.example/playlist.m3u8"

    /**
     * True only when the flag is set and the selected URL differs from all five candidates. For
     * example, if it equals the urlWeb of the station's first streaming, the result is false. A
     * null station or streaming makes that comparison true, since selectedStreamingUrl is never
     * null.
     */
    fun isRequireRefreshStreaming(): Boolean =
        requireRefreshStreaming && selectedStreamingUrl != getCurrentStreamingUrl() &&
            selectedStreamingUrl != selectedStation?.streamings?.firstOrNull()?.urlAndroid &&
                selectedStreamingUrl != selectedStation?.streamings?.firstOrNull()?.urlWeb &&
            selectedStreamingUrl != currentStreaming?.urlAndroid && selectedStreamingUrl != currentStreaming?.urlWeb

    /**
     * Restores exactly the defaults given in the field declarations, so the two sets of values
     * must be kept in step.
     */
    fun resetUrls() {
        currentStreaming = null
        selectedContentApiUrl = "https://www.radio-app.example/app/directos/audio"
        selectedStreamingUrl = "https://live-stream.example/playlist.m3u8"
        selectedStreamingLive = null
        selectedStation = null
        selectedStreamingInitialized = false
        requireRefreshStreaming = false
    }
}
