package es.melrevex.group.consent

import android.app.Application

import io.didomi.sdk.Didomi

/**
 * Starts the Didomi consent SDK when the application is created; the splash waits for it through
 * Didomi.onReady before asking for consent.
 */
object ConsentInitiatorImpl {

    fun init(application: Application) {
        // Returns before the SDK is ready, so users wait for Didomi.onReady.
        Didomi.getInstance().initialize(application)
    }
}
