/*
 * Stores the user's notification choice and the messaging token in SharedPreferences that the
 * caller passes in, and keeps the "news" topic subscription in line with that choice.
 * CopeNotificationManager checks the same "notification_preference" key before posting, so a user
 * who never saved a choice gets no notifications.
 */
package es.melrevex.group.presentationlayer.feature.notifications

import android.content.SharedPreferences

import androidx.fragment.app.FragmentManager

import es.melrevex.group.presentationlayer.feature.subscription.view.SubscribeDialogFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

object SharedPrefsNotificationManager: KoinComponent {

    /**
     * Koin resolves this lazily, on first access.
     */
    val notificationTopics: CopeNotificationTopics by inject()

    fun showNotificationsDialog(
        listener: SubscribeDialogFragment.SubscribeDialogClickEvent,
        fm: FragmentManager
    ) {
        val newFragment = SubscribeDialogFragment.newInstance(listener)
        // Not cancelable, so a back press or an outside touch does not dismiss it.
        newFragment.isCancelable = false
        newFragment.show(fm, "dialog")
    }

    fun saveNotificationPermission(isPermitted: Boolean, prefs: SharedPreferences) {
        with (prefs.edit()) {
            putBoolean("notification_preference", isPermitted)
            apply()
        }
        if (isPermitted) {
            notificationTopics.subscribeToTopic("news")
        } else {
            notificationTopics.unsubscribeFromTopic("news")
        }
    }

    fun isNotificationsEnabled(prefs: SharedPreferences): Boolean {
        // False when the key is missing or stored as false.
        return (prefs.contains("notification_preference")
            && prefs.getBoolean("notification_preference", false))
    }

    fun getNotificationToken(callback: (TokenState) -> Unit) {
        notificationTopics.getToken(callback)
    }

    fun saveNewNotificationToken(prefs: SharedPreferences, token: String) {
        with (prefs.edit()) {
            putString("token_preference", token)
            apply()
        }
    }
}
