/*
 * Forwards UX start and stop signals to comScore's Analytics through a companion object, so
 * callers need no instance.
 */
package es.melrevex.group.presentationlayer.analytics

import com.comscore.Analytics

/**
 * Comscore helper class
 */
class ComscoreManager {
    companion object : ComscoreAnalyticsEvents {

        override fun uxStart() {
            Analytics.notifyUxActive()
        }

        override fun uxStop() {
            Analytics.notifyUxInactive()
        }
    }
}
