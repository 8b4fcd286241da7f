package es.melrevex.group.presentationlayer.analytics

import es.melrevex.group.domainlayer.domain.AnalyticsVarsBo
import es.melrevex.group.domainlayer.feature.player.AudioType

interface FirebaseEvents {
    /**
     * Nullable id lets content without a numeric id still be reported.
     */
    fun screenServed(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    /**
     * Streaming events take a label list whose entries may also be null.
     */
    fun playStreaming(id: Int?, labels: List<String>?, url: String?, title: String?, type: String?)
    fun stopStreaming(id: Int?, labels: List<String>?, url: String?, title: String?, type: String?)

    fun playAudioOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun stopAudioOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun completeAudioOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun playVideoOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun stopVideoOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun completedVideoOnDemand(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    fun clickBackDirect(title: String)

    fun clickCoverSong(title: String)
    fun clickCoverProgram(title: String)

    fun autoPlayOff()
    fun autoplayOn()

    fun downloadAudio(title: String)

    fun alarm()

    fun configuration()

    fun sleep()

    fun clickShare(socialNetwork: String)

    fun clickPrimaryMenu(buttonName: String)

    fun clickBottomMenu(buttonName: String)
    /**
     * Error methods mirror AnalyticsWrapper's Crashlytics logging rather than sending analytics
     * events.
     */
    fun error(error: Throwable)

    fun errorApi(requestUrl: String, statusCode: String, valueError: String, reachable: String)
    fun errorPlayer(error: Throwable, type: AudioType, reachable: String)

    fun openExtendedPlayerStreaming()

    fun closeExtendedPlayerStreaming()

    fun openExtendedPlayerAudioOnDemand()

    fun closeExtendedPlayerAudioOnDemand()

    fun openExtendedPlayerVideoOnDemand()

    fun closesExtendedPlayerVideoOnDemand()

    fun broadcasting()

    /**
     * Delay is measured in seconds.
     */
    fun timeDelay(seconds: Long)
}
