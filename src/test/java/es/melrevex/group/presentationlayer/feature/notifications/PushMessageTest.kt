/*
 * Hands a `RemoteMessage` straight to `CopeFirebaseMessagingService` and reads the result from
 * Robolectric's shadow `NotificationManager`. With `notification_preference` true, exactly one
 * notification is posted, and its tap intent targets `MainActivity` carrying the item URL; with it
 * false, none is posted. The flag is written with `commit` before delivery. Building
 * `MainActivity` from the tap intent, once a browser activity is registered for the item, must
 * start an ACTION_VIEW for that URL.
 */
package es.melrevex.group.presentationlayer.feature.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message handed to the app's messaging service becomes a notification only when the
 * user opted in; tapping it opens the main screen, which opens the message's item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class PushMessageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() = stopKoin()

    private fun deliver(url: String) {
        // The `gcm.n.*` entries carry the notification's title and body, while `url` travels as a
        // plain data entry that the service passes on.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Última hora")
            putString("gcm.n.body", "El Gobierno aprueba el plan de vivienda joven")
            putString("url", url)
        })
        // The service is only created, and `onMessageReceived` is then called on it directly with
        // the built message.
        Robolectric.buildService(CopeFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
    }

    @Test
    fun withOptInTheMessageIsPostedAndItsTapOpensTheItem() {
        AppRun.laterRun()
        AppRun.prefs.edit().putBoolean("notification_preference", true).commit()
        val item = "https://www.radio-station.example/noticias/plan-vivienda-joven"
        deliver(item)

        // `single` fails on zero posts or on more than one, so a duplicate post also fails the
        // test.
        val posted = notifications.allNotifications.single()
        assertEquals("Última hora", posted.extras.getString(Notification.EXTRA_TITLE))
        // `savedIntent` is the intent stored inside the `PendingIntent`, read without firing it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(item, tap.getStringExtra("url"))

        // A browser is there to show the item.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(item))
        shadowOf(app.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "navegador"; name = "Navegador" }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(item, opened.dataString)
    }

    @Test
    fun withoutOptInNoNotificationIsPosted() {
        AppRun.laterRun()
        AppRun.prefs.edit().putBoolean("notification_preference", false).commit()
        deliver("https://www.radio-station.example/noticias/plan-vivienda-joven")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
