/*
 * Abstracts app analytics: custom events with Bundle data, plus crash log messages and player, API
 * and generic error reports.
 */
package es.melrevex.group.presentationlayer.analytics

import android.os.Bundle

import es.melrevex.group.domainlayer.feature.player.AudioType

interface AnalyticsWrapper {
    fun logEventCrash(message: String)
    fun logEvent(title: String, data: Bundle)
    fun logErrorPlayer(error: Throwable, type: AudioType, reachable: String)
    fun logErrorApi(requestUrl: String, statusCode: String, valueError: String, reachable: String)
    fun logError(error: Throwable)
}
