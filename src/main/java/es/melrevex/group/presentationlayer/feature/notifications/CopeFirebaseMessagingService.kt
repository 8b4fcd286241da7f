package es.melrevex.group.presentationlayer.feature.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Servicio de mensajería de Firebase que recibe los mensajes enviados por Firebase
 * Cloud Messaging.
 *
 */
class CopeFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Runs for every message received while the service is active; a missing title or body becomes
     * an empty string, so a data-only message still posts a notification.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        CopeNotificationManager(this).sendNotification(firebaseToCopeNotification(message))
    }

    /**
     * Crea un objeto [CopeNotification] a partir de [message]
     *
     * @param message La notificación enviada a través de Firebase Cloud Messaging
     * @return Notificación de la app
     */
    private fun firebaseToCopeNotification(message: RemoteMessage): CopeNotification =
            CopeNotification(message.notification?.title ?: "", message.notification?.body ?: "", message.data)
}
