/*
 * Declares the app's analytics event contract and the shared string keys behind it. FirebaseEvents
 * names one method per tracked user action, playback transition or failure. The top-level
 * constants supply event names, bundle attribute keys and fixed values. AnalyticsWrapperImpl uses
 * the platform, version, device, URL, status code, error value, reachable and streaming type keys
 * as Crashlytics custom keys, and fills unused ones with the N/A value, so renaming one changes
 * the key a report is stored under.
 */
package es.melrevex.group.presentationlayer.analytics

import es.melrevex.group.domainlayer.domain.AnalyticsVarsBo
import es.melrevex.group.domainlayer.feature.player.AudioType

interface FirebaseEvents {
    /**
     * Content-view and on-demand methods share one shape: every argument is nullable, so callers
     * can pass partial content metadata, and analyticsVars carries the AnalyticsVarsBo alongside.
     */
    fun screenServed(id: Int?, title: String?, contentUrl: String?, contentApiUrl: String?, type: String?, analyticsVars: AnalyticsVarsBo?)

    /**
     * Streaming methods take a label list and a stream URL instead of the content and API URLs
     * used for on-demand items.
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
     * These three error methods take the same parameters as AnalyticsWrapper's logError,
     * logErrorApi and logErrorPlayer; statusCode and reachable are passed as strings, not as
     * numbers or booleans.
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
     * The delay is given in whole seconds as a Long.
     */
    fun timeDelay(seconds: Long)
}

/** Attributes */
const val ATT_CREATED_DATE = "date"
/**
 * Bundle attribute keys; a Bundle keeps one value per key, so two constants with the same string
 * overwrite each other within one bundle.
 */
const val ATT_ID = "id"
const val ATT_TITLE = "title"
const val ATT_TIME_STREAMING = "timeStreaming"
const val ATT_STREAMING_URL = "url"
const val ATT_STREAMING_LABELS = "labels"
const val ATT_TYPE = "type"
/** Error attributes */
const val ATT_PLATFORM = "platform"
/**
 * Together with ATT_PLATFORM, these error keys are set as Crashlytics custom keys by
 * AnalyticsWrapperImpl before each recorded player or API error.
 */
const val ATT_VERSION_APP = "version"
const val ATT_VERSION_DEVICE = "device"
const val ATT_RESPONSE_STATUS_CODE = "status_code"
const val ATT_REQUEST_ERROR_VALUE = "error_value"
/**
 * Holds the same string, "url", as ATT_STREAMING_URL, so both constants address one key.
 */
const val ATT_REQUEST_URL = "url"
const val ATT_REACHABLE = "reachable"
const val ATT_CONTENT_URL = "contentUrl"
const val ATT_CONTENT_API_URL = "contentApiUrl"
const val ATT_STREAMING_TYPE = "streaming_type"
const val ATT_SOCIAL_NETWORK = "socialNetwork"
const val ATT_TIME_DELAY = "timeDelay"
// Menu opción primaria
const val ATT_PRIMARY_MENU_NAME = "primaryMenuName"
// Menu barra inferior
const val ATT_BOTTOM_MENU_NAME = "bottomMenuName"
/** Events */
const val EVENT_SCREEN_SERVED = "screen_served"
/**
 * Event names; the two streaming events end in the plural "streamings" while the on-demand ones
 * are singular, and events are only matched by these exact strings.
 */
const val EVENT_PLAY_STREAMING = "play_streamings"
const val EVENT_STOP_STREAMING = "stop_streamings"
const val EVENT_PLAY_VIDEO_ONDEMAND = "play_video_ondemand"
const val EVENT_STOP_VIDEO_ONDEMAND = "stop_video_ondemand"
const val EVENT_COMPLETED_VIDEO_ONDEMAND = "completed_video_ondemand"
const val EVENT_PLAY_AUDIO_ONDEMAND = "play_audio_ondemand"
const val EVENT_STOP_AUDIO_ONDEMAND = "stop_audio_ondemand"
const val EVENT_COMPLETED_AUDIO_ONDEMAND = "completed_audio_ondemand"
const val EVENT_CLICK_SHARE = "click_share"
const val EVENT_API_ERROR = "api_error"
const val EVENT_PLAYER_ERROR = "player_error"
const val EVENT_CLICK_BACK_DIRECT = "click_back_direct"
const val EVENT_CLICK_COVER_SONG = "click_cover_song"
const val EVENT_CLICK_COVER_PROGRAM = "click_cover_program"
const val EVENT_DOWNLOAD_AUDIO = "download_audio"
/**
 * The configuration, sleep and alarm events carry bare names without the click_ prefix that the
 * menu events use.
 */
const val EVENT_CLICK_CONFIGURATION = "configuration"
const val EVENT_CLICK_SLEEP = "sleep"
const val EVENT_CLICK_BOTTOM_MENU = "click_bottom_menu"
const val EVENT_CLICK_PRIMARY_MENU = "click_primary_menu"
const val EVENT_CLICK_ALARM = "alarm"
const val EVENT_AUTOPLAY_ON = "autoplay_on"
const val EVENT_AUTOPLAY_OFF = "autoplay_off"
const val EVENT_OPEN_EXTENDED_PLAYER_STREAMING = "open_extended_player_streaming"
const val EVENT_CLOSE_EXTENDED_PLAYER_STREAMING = "close_extended_player_streaming"
const val EVENT_OPEN_EXTENDED_PLAYER_AUDIO = "open_extended_player_audio_ondemand"
const val EVENT_CLOSE_EXTENDED_PLAYER_AUDIO = "close_extended_player_audio_ondemand"
const val EVENT_OPEN_EXTENDED_PLAYER_VIDEO = "open_extended_player_video_ondemand"
const val EVENT_CLOSE_EXTENDED_PLAYER_VIDEO = "close_extended_player_video_ondemand"
const val EVENT_BROADCASTING = "broadcasting"
const val EVENT_TIME_DELAY = "time_delay"
/** Values */
const val VALUE_PLATFORM = "Android"
/**
 * VALUE_NOT_APPLY fills error keys that do not fit the report being recorded, such as the request
 * fields on a player error.
 */
const val VALUE_NOT_APPLY = "N/A"
const val VALUE_DEFAULT = "value"
/** Content */
const val GC_ID = "gc_id"
/**
 * As with GC_ID, each content key's value is the constant's name in lower case.
 */
const val GC_TC = "gc_tc"
const val GC_TN = "gc_tn"
const val GC_UR = "gc_ur"
const val GC_AD = "gc_ad"
const val GC_SE = "gc_se"
const val GC_VI = "gc_vi"
const val GC_ET = "gc_et"
const val GC_PL = "gc_pl"
const val GC_S1 = "gc_s1"
const val GC_S2 = "gc_s2"
const val GC_S3 = "gc_s3"
const val GC_S4 = "gc_s4"
const val GC_AU = "gc_au"
const val GC_FU = "gc_fu"
const val GC_FR = "gc_fr"
const val GC_FM = "gc_fm"
const val GC_FP = "gc_fp"
const val GC_IM = "gc_im"
