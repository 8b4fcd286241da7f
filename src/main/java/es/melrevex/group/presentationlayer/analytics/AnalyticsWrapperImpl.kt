/*
 * Sends analytics events to Firebase Analytics and error reports to Crashlytics behind the
 * AnalyticsWrapper interface. Both SDK instances are fetched once per wrapper. Player and API
 * errors first overwrite the same set of custom keys and then record an exception, so each report
 * carries only its own context.
 */
package es.melrevex.group.presentationlayer.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import es.melrevex.group.domainlayer.feature.player.AudioType

class AnalyticsWrapperImpl(context: Context) : AnalyticsWrapper {
    private val instance: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun logEvent(title: String, data: Bundle) {
        instance.logEvent(title, data)
    }

    override fun logErrorPlayer(error: Throwable, type: AudioType, reachable: String) {
        // All eight keys are set on every call because Crashlytics custom keys persist until
        // overwritten; N/A clears request fields left over from an earlier API error.
        crashlytics.setCustomKey(ATT_PLATFORM, VALUE_PLATFORM)
        crashlytics.setCustomKey(ATT_VERSION_APP, "1.0")
        crashlytics.setCustomKey(ATT_VERSION_DEVICE, Build.VERSION.RELEASE)
        crashlytics.setCustomKey(ATT_REQUEST_URL, VALUE_NOT_APPLY)
        crashlytics.setCustomKey(ATT_RESPONSE_STATUS_CODE, VALUE_NOT_APPLY)
        crashlytics.setCustomKey(ATT_REQUEST_ERROR_VALUE, VALUE_NOT_APPLY)
        crashlytics.setCustomKey(ATT_STREAMING_TYPE, type.getAudioTypeString())
        crashlytics.setCustomKey(ATT_REACHABLE, reachable)
        crashlytics.recordException(error)
    }

    override fun logErrorApi(requestUrl: String, statusCode: String, valueError: String, reachable: String) {
        crashlytics.setCustomKey(ATT_PLATFORM, VALUE_PLATFORM)
        crashlytics.setCustomKey(ATT_VERSION_APP, "1.0")
        crashlytics.setCustomKey(ATT_VERSION_DEVICE, Build.VERSION.RELEASE)
        crashlytics.setCustomKey(ATT_REQUEST_URL, requestUrl)
        crashlytics.setCustomKey(ATT_RESPONSE_STATUS_CODE, statusCode)
        crashlytics.setCustomKey(ATT_REQUEST_ERROR_VALUE, valueError)
        crashlytics.setCustomKey(ATT_REACHABLE, reachable)
        crashlytics.setCustomKey(ATT_STREAMING_TYPE, VALUE_NOT_APPLY)
        // An API failure comes with no exception, so one is built from valueError; its stack trace
        // shows this method's callers.
        crashlytics.recordException(Throwable(valueError))
    }

    override fun logError(error: Throwable) = crashlytics.recordException(error)

    /**
     * Adds a log line to the next Crashlytics report rather than recording an event of its own.
     */
    override fun logEventCrash(message: String) = crashlytics.log(message)
}
