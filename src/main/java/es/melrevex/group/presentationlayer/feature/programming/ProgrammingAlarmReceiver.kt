/*
 * Handles the alarm broadcast by posting a notification titled with the program title that
 * ProgrammingAlarmManager placed in the "bundle" extra, or a fixed fallback text. On Android O and
 * later it registers a low-importance channel before the notification is built, and the channel id
 * used there must match the one given to the builder. Tapping the notification opens
 * SplashActivity the way the launcher would. Every notification is posted under the same fixed id,
 * so a later alarm replaces one that is still showing.
 */
package es.melrevex.group.presentationlayer.feature.programming

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.splash.view.ui.SplashActivity

class ProgrammingAlarmReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "ProgAlarmReceiver"
        const val ACTION_ALARM = "action_alarm"
    }

    /**
     * With a null context nothing is posted; the broadcast is only logged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive")
        if (context != null) {
            // The "bundle" and "title" keys must match those written in
            // ProgrammingAlarmManager.newAlarm, otherwise the fallback title is shown.
            val title = intent?.getBundleExtra("bundle")?.getString("title") ?: "Cadena 100"
            val builder = buildNotification(context, title)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Because the id never changes, two programs firing close together leave only the
            // latest notification visible.
            notificationManager.notify(getNotificationId(), builder.build())
        }
    }

    private fun buildNotification(
        context: Context,
        title: String
    ): Notification.Builder {
        // Notification channels exist only from API 26, so older versions skip straight to
        // building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context)
        }
        return createNotification(context, title)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            getChannelId(),
            getChannelName(),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.notification_alarm_description)
            vibrationPattern = longArrayOf(0)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createNotification(
        context: Context,
        title: String
    ): Notification.Builder {
        // From O the builder must name a channel, and getChannelId returns the same id
        // createChannel registered.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, getChannelId())
        } else {
            Notification.Builder(context)
        }
            .setContentTitle(title)
            .setContentText(context.getString(R.string.alarm_content_text))
            .setContentIntent(createPendingIntent(context))
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification_placeholder)
            .setColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
            .setShowWhen(false)
            .setAutoCancel(true)
        return builder
    }

    private fun getLauncherClass(): Class<SplashActivity> {
        return SplashActivity::class.java
    }

    /**
     * ACTION_MAIN plus the LAUNCHER category make the tap start SplashActivity as a normal app
     * launch; request code 0 means every notification shares this one PendingIntent.
     */
    private fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, getLauncherClass())
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.action = Intent.ACTION_MAIN
        return PendingIntent.getActivity(context, 0, intent, 0)
    }

    /**
     * Shared by createChannel and createNotification; changing it in one place only would post to
     * a channel that was never created.
     */
    private fun getChannelId(): String {
        return "AlarmNotificationID"
    }

    private fun getChannelName(): String {
        return "AlarmNotification"
    }

    private fun getNotificationId(): Int{
        return 101010
    }
}
