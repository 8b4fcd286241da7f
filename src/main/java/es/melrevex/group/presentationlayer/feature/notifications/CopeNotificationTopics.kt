/*
 * Implements NotificationTopics on top of the FirebaseMessaging singleton: topic calls go straight
 * to Firebase, and getToken turns the asynchronous token task into a TokenState handed to the
 * caller's callback.
 */
package es.melrevex.group.presentationlayer.feature.notifications

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

class CopeNotificationTopics(context: Context): NotificationTopics {

    override fun subscribeToTopic(title: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(title)
    }

    override fun unsubscribeFromTopic(title: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(title)
    }

    override fun getToken(callback: (TokenState) -> Unit) {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The callback runs once when the task completes: TokenError for a failed task or a null
        // result, TokenRetrieved otherwise.
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    callback(TokenState.TokenRetrieved(it))
                } ?: run {
                    callback(TokenState.TokenError("Token null"))
                }
            } else {
                callback(TokenState.TokenError("Task error"))
            }
        }
    }
}
