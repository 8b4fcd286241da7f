/*
 * Turns player and screen actions into named analytics events. Each public method builds an
 * Android Bundle of parameters and passes it, with an event name, to an AnalyticsWrapperImpl
 * created from the Context. Playback and player-view methods also send a short text message
 * through logEventCrash before the event. The play methods for streaming, audio and video all
 * write one shared startTime. The stop methods read it to add a timeStreaming duration in seconds,
 * so a stop reports a duration only after some play call. The error methods skip the Bundle and
 * pass their arguments straight to the wrapper.
 */
package es.melrevex.group.presentationlayer.analytics

import android.content.Context
import android.os.Bundle

import es.melrevex.group.domainlayer.domain.AnalyticsVarsBo
import es.melrevex.group.domainlayer.feature.player.AudioType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FirebaseManager(context: Context) : FirebaseEvents {

    /**
     * One wrapper lives as long as this manager, and every event and error goes through it.
     */
    private val instance: AnalyticsWrapperImpl = AnalyticsWrapperImpl(context)
    /**
     * Holds the wall-clock milliseconds of the most recent play call of any kind. 0 means no play
     * has happened yet, which is what the stop methods check. Nothing sets it back to 0, so after
     * the first play it stays non-zero.
     */
    private var startTime = 0L

    override fun playStreaming(id: Int?, labels: List<String>?, url: String?, title: String?, type: String?) {
        val params = Bundle().apply {
            // A null id is sent as 0, so a real id of 0 and a missing id look the same in the
            // event.
            putInt("id", id ?: 0)
            putString("title", title)
            putString("url", url)
            putString("type", type)
            // A null label list becomes an empty array instead of being left out of the bundle.
            putStringArray("labels", labels?.toTypedArray().orEmpty())
        }
        // The text message goes out before the event, with type interpolated as it is; a null type
        // appears as "null".
        instance.logEventCrash("Start play $type")
        instance.logEvent("play_streamings", params)

        // This is set after both log calls, and stopStreaming and the on-demand stop methods
        // measure their duration from here.
        startTime = System.currentTimeMillis()
    }

    override fun playAudioOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        val params = Bundle().apply {
            putInt("id", id ?: 0)
            putString("title", title)
            putString("contentUrl", contentUrl)
            putString("contentApiUrl", contentApiUrl)
            putString("type", type)
            // Adds the nineteen gc_ keys taken from analyticsVars, each holding null when
            // analyticsVars is null.
            putAnalyticVars(analyticsVars)
        }
        instance.logEventCrash("Start play $type")
        // The event name is the only difference from the video play event, which sends the same
        // keys.
        instance.logEvent("play_audio_ondemand", params)

        startTime = System.currentTimeMillis()
    }

    override fun playVideoOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        val params = Bundle().apply {
            putInt("id", id ?: 0)
            putString("title", title)
            putString("contentUrl", contentUrl)
            putString("contentApiUrl", contentApiUrl)
            putString("type", type)
            putAnalyticVars(analyticsVars)
        }
        instance.logEventCrash("Start play $type")
        // Like audio and streaming, video playback records the shared start time that
        // stopVideoOnDemand measures its duration from.
        instance.logEvent("play_video_ondemand", params)

        startTime = System.currentTimeMillis()
    }

    override fun stopAudioOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {

        // Without a recorded start, no stop event is sent at all. startTime is set by every play
        // method, so the duration is measured from the most recent start of any kind.
        if (startTime != 0L) {
            val params = Bundle().apply {
                putInt("id", id ?: 0)
                putString("title", title)
                putString("contentUrl", contentUrl)
                putString("contentApiUrl", contentApiUrl)
                putString("type", type)
                // The duration is computed when the bundle is built: a play at 10,000 ms and a
                // stop at 75,900 ms gives 65.
                putLong("timeStreaming", calculateTimeStreaming())
                putAnalyticVars(analyticsVars)
            }
            instance.logEventCrash("Stop play $type")
            instance.logEvent("stop_audio_ondemand", params)
        }
    }

    /**
     * Unlike the stop methods, completion needs no prior play. It adds no duration and leaves
     * startTime untouched.
     */
    override fun completeAudioOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        val params = Bundle().apply {
            putInt("id", id ?: 0)
            putString("title", title)
            putString("contentUrl", contentUrl)
            putString("contentApiUrl", contentApiUrl)
            putString("type", type)
            putAnalyticVars(analyticsVars)
        }
        instance.logEventCrash("Completed play $type")
        instance.logEvent("completed_audio_ondemand", params)
    }

    override fun stopVideoOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        // This uses the same zero check as the other stops. If nothing has ever played,
        // startTime is still 0 and no stop event is logged.
        if (startTime != 0L) {
            val params = Bundle().apply {
                putInt("id", id ?: 0)
                putString("title", title)
                putString("contentUrl", contentUrl)
                putString("contentApiUrl", contentApiUrl)
                putString("type", type)
                putLong("timeStreaming", calculateTimeStreaming())
                putAnalyticVars(analyticsVars)
            }
            instance.logEventCrash("Stop play $type")
            instance.logEvent("stop_video_ondemand", params)
        }
    }

    /**
     * This has the same shape as completeAudioOnDemand, with no duration and no startTime check.
     */
    override fun completedVideoOnDemand(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        val params = Bundle().apply {
            putInt("id", id ?: 0)
            putString("title", title)
            putString("contentUrl", contentUrl)
            putString("contentApiUrl", contentApiUrl)
            putString("type", type)
            putAnalyticVars(analyticsVars)
        }
        instance.logEventCrash("Completed play $type")
        instance.logEvent("completed_video_ondemand", params)
    }

    override fun stopStreaming(id: Int?, labels: List<String>?, url: String?, title: String?, type: String?) {
        // The streaming stop follows the same rule. Because startTime is not cleared here, a
        // second stop without a new play reports time from the same start.
        if (startTime != 0L) {
            val params = Bundle().apply {
                putInt("id", id ?: 0)
                putString("title", title)
                putString("url", url)
                putString("type", type)
                putStringArray("labels", labels?.toTypedArray().orEmpty())
                putLong("timeStreaming", calculateTimeStreaming())
            }
            instance.logEventCrash("Stop play $type")
            instance.logEvent("stop_streamings", params)
        }
    }

    /**
     * The open and close player events carry only a fixed value of 1 and differ just in event name
     * and text message.
     */
    override fun openExtendedPlayerStreaming() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Open extended player")
        instance.logEvent("open_extended_player_streaming", params)
    }

    override fun closeExtendedPlayerStreaming() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Close extended player")
        instance.logEvent("close_extended_player_streaming", params)
    }

    override fun openExtendedPlayerAudioOnDemand() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Open extended player")
        instance.logEvent("open_extended_player_audio_ondemand", params)
    }

    override fun closeExtendedPlayerAudioOnDemand() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Close extended player")
        instance.logEvent("close_extended_player_audio_ondemand", params)
    }

    override fun openExtendedPlayerVideoOnDemand() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Open extended player")
        instance.logEvent("open_extended_player_video_ondemand", params)
    }

    override fun closesExtendedPlayerVideoOnDemand() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEventCrash("Close extended player")
        instance.logEvent("close_extended_player_video_ondemand", params)
    }

    /**
     * The title goes into the event parameters, but the text message before it does not include
     * it.
     */
    override fun clickBackDirect(title: String) {
        val params = Bundle().apply {
            putLong("value", 1L)
            putString("title", title)
        }
        instance.logEventCrash("Click back to live")
        instance.logEvent("click_back_direct", params)
    }

    /**
     * Unlike the playback and player-view events, this method and every event method below it send
     * no text message, only the event.
     */
    override fun downloadAudio(title: String) {
        val params = Bundle().apply {
            putLong("value", 1L)
            putString("title", title)
        }
        instance.logEvent("download_audio", params)
    }

    override fun clickCoverProgram(title: String) {
        val params = Bundle().apply {
            putLong("value", 1L)
            putString("title", title)
        }
        instance.logEvent("click_cover_program", params)
    }

    override fun clickCoverSong(title: String) {
        val params = Bundle().apply {
            putLong("value", 1L)
            putString("title", title)
        }
        instance.logEvent("click_cover_song", params)
    }

    /**
     * Only the button name is sent, with no fixed value. clickPrimaryMenu sends the same kind of
     * data under a different key.
     */
    override fun clickBottomMenu(buttonName: String) {
        val params = Bundle().apply {
            putString("bottomMenuName", buttonName)
        }
        instance.logEvent("click_bottom_menu", params)
    }

    override fun clickPrimaryMenu(buttonName: String) {
        val params = Bundle().apply {
            putString("primaryMenuName", buttonName)
        }
        instance.logEvent("click_primary_menu", params)
    }

    override fun clickShare(socialNetwork: String) {
        val params = Bundle().apply {
            putString("socialNetwork", socialNetwork)
            putLong("value", 1L)
        }
        instance.logEvent("click_share", params)
    }

    /**
     * This uses the same parameter set as the on-demand play events but neither sets nor reads
     * startTime, and it sends no text message.
     */
    override fun screenServed(
            id: Int?,
            title: String?,
            contentUrl: String?,
            contentApiUrl: String?,
            type: String?,
            analyticsVars: AnalyticsVarsBo?
    ) {
        val params = Bundle().apply {
            putInt("id", id ?: 0)
            putString("title", title)
            putString("contentUrl", contentUrl)
            putString("contentApiUrl", contentApiUrl)
            putString("type", type)
            putAnalyticVars(analyticsVars)
        }
        instance.logEvent("screen_served", params)
    }

    /**
     * This and the other setting events below carry nothing but the fixed value of 1.
     */
    override fun sleep() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("sleep", params)
    }

    override fun alarm() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("alarm", params)
    }

    override fun configuration() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("configuration", params)
    }

    override fun autoplayOn() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("autoplay_on", params)
    }

    override fun autoPlayOff() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("autoplay_off", params)
    }

    /**
     * The seconds value is passed through as given, with no unit conversion, next to the fixed
     * value.
     */
    override fun timeDelay(seconds: Long) {
        val params = Bundle().apply {
            putLong("timeDelay", seconds)
            putLong("value", 1L)
        }
        instance.logEvent("time_delay", params)
    }

    override fun broadcasting() {
        val params = Bundle().apply {
            putLong("value", 1L)
        }
        instance.logEvent("broadcasting", params)
    }

    /**
     * Error reporting builds no Bundle; the wrapper receives the raw arguments and decides how
     * they are recorded.
     */
    override fun errorApi(requestUrl: String, statusCode: String, valueError: String, reachable: String) {
        instance.logErrorApi(requestUrl, statusCode, valueError, reachable)
    }

    override fun errorPlayer(error: Throwable, type: AudioType, reachable: String) {
        instance.logErrorPlayer(error, type, reachable)
    }

    override fun error(error: Throwable) {
        instance.logError(error)
    }

    // Elapsed seconds since the last recorded start of playback
    private fun calculateTimeStreaming(): Long {
        val endTime = System.currentTimeMillis()
        val diffInMillisec = endTime - startTime
        // Integer division drops the remainder, so 65,900 ms gives 65 and any gap under 1,000 ms
        // gives 0.
        return diffInMillisec / 1000
    }

    private fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy/MM/dd_HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Writes every key even when analyticsVars is null, so each gc_ key is present in the bundle
     * with a null value. Callers passing null still produce all nineteen keys.
     */
    private fun Bundle.putAnalyticVars(analyticsVars: AnalyticsVarsBo?) {
        putString("gc_pl", analyticsVars?.gc_pl)
        putString("gc_id", analyticsVars?.gc_id)
        putString("gc_se", analyticsVars?.gc_se)
        putString("gc_s2", analyticsVars?.gc_s2)
        putString("gc_s1", analyticsVars?.gc_s1)
        putString("gc_s3", analyticsVars?.gc_s3)
        putString("gc_s4", analyticsVars?.gc_s4)
        putString("gc_tc", analyticsVars?.gc_tc)
        putString("gc_tn", analyticsVars?.gc_tn)
        putString("gc_au", analyticsVars?.gc_au)
        putString("gc_fr", analyticsVars?.gc_fr)
        putString("gc_fu", analyticsVars?.gc_fu)
        putString("gc_fp", analyticsVars?.gc_fp)
        putString("gc_fm", analyticsVars?.gc_fm)
        putString("gc_et", analyticsVars?.gc_et)
        putString("gc_im", analyticsVars?.gc_im)
        putString("gc_vi", analyticsVars?.gc_vi)
        putString("gc_ad", analyticsVars?.gc_ad)
        putString("gc_ur", analyticsVars?.gc_ur)
    }
}
