package es.melrevex.group.analytics

import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts Firebase Analytics collection when the application is created; comScore is started by
 * CopeGroupApplication itself.
 */
object AnalyticsInitiatorImpl {

    fun init(application: Application) {
        // Collection is switched on at every application start, whatever it was before.
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
    }
}
