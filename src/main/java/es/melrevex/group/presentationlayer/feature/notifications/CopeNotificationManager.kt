package es.melrevex.group.presentationlayer.feature.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import es.melrevex.group.presentationlayer.R

/**
 * Clase de ayuda para lanzar notificaciones
 *
 * @param context Contexto de la app
 */
class CopeNotificationManager(val context: Context) {

    private val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Lanza una notificación de la app.
     *
     * @param notificationCope Mensaje enviado a través de Firebase Cloud Messaging
     */
    fun sendNotification(notificationCope: CopeNotification) {
        val preferences = context.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
        // An absent key counts as not subscribed, the same rule as
        // SharedPrefsNotificationManager.isNotificationsEnabled; keep both checks in step.
        val isSubscribed =
                preferences.contains("notification_preference")
                        && preferences.getBoolean("notification_preference", false)

        if (isSubscribed) {
            val notification = getBuilder("Cadena100 Noticias")
                    .setContentTitle(notificationCope.title)
                    .setContentText(notificationCope.body)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentIntent(createContentIntent(notificationCope.data))
                    .setSmallIcon(R.drawable.ic_logo_notification)
                    .setAutoCancel(true)
                    .build()

            // The id is fixed at 30, so each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(30, notification)
        } else {
            Log.d(TAG, "User not subscribed to notifications.")
        }
    }

    /**
     * Configura el tipo de notificación.
     *
     * @param channelName Identificador y nombre del canal para la notificación
     * @return Builder de la notificación con el tipo de notificación configurada
     */
    private fun getBuilder(channelName: String): Notification.Builder {
        val builder: Notification.Builder

        // Channels exist only from API 26; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name is also its id. Creating a channel that already exists does not
            // change its importance or visibility, so later edits here will not reach installed
            // channels.
            val mChannel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            notificationManager.createNotificationChannel(mChannel)
            builder = Notification.Builder(context, channelName)
        } else {
            builder = Notification.Builder(context)
        }

        return builder
    }

    /**
     * Crea un content intent que abrirá un articulo en la app si existen datos [data]
     *
     * @param data Data enviado con la notificación de FCM
     * @return Pending intent a usar en la notificación
     */
    private fun createContentIntent(data: Map<String, String>): PendingIntent {
        val mainClass = getMainClass()
        val intent = Intent(context, mainClass)
        // Without a "url" key the intent only opens the main activity.
        if (data.containsKey("url")) {
            Log.d(TAG, data["url"] ?: "")
            intent.putExtra("url", data["url"])
        }
        // The request code is fixed, so FLAG_UPDATE_CURRENT replaces the "url" extra of any
        // existing PendingIntent with this message's.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(context, CONTENT_INTENT_REQUEST, intent, flags)
    }

    /**
     * The activity is loaded by name, so renaming or moving it fails only at run time, when
     * Class.forName throws.
     */
    private fun getMainClass(): Class<*> {
        val mainActivityClass = "es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity"
        return Class.forName(mainActivityClass)
    }

    companion object {
        const val TAG = "FirebaseMessaging"
        const val CONTENT_INTENT_REQUEST = 100
    }
}
