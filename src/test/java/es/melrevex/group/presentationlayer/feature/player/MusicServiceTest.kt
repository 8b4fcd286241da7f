package es.melrevex.group.presentationlayer.feature.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING
import es.melrevex.group.presentationlayer.feature.player.notification.CopeMediaSessionCallback
import es.melrevex.group.presentationlayer.feature.player.service.CancelNotificationBroadcastReceiver
import es.melrevex.group.presentationlayer.feature.player.service.CopeMusicService
import es.melrevex.group.presentationlayer.feature.player.service.MediaButtonReceiver

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The music service's notification drives the player: its play/pause action is the media key that
 * the app's media button receiver hands to the session, whose callback pauses and resumes the
 * player; dismissing it stops the service, which stops the audio.
 *
 * Robolectric's media session does not relay a controller's command (what the receiver sends for
 * the key) to the session callback, so the test delivers the key to the app's receiver and then
 * runs that command on the callback the service installs, built as the service builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class MusicServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get().koin
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() = MainScreen.close()

    /** The player notification's action [label], once the service shows it, after checking where it goes. */
    private fun action(label: Int): PendingIntent {
        var action: PendingIntent? = null
        AppRun.waitUntil {
            // Id 3 is the player notification, matched below against the service's foreground id.
            // singleOrNull keeps waiting if no action, or more than one, has the label.
            action = notifications.getNotification(3)?.actions?.singleOrNull { it.title == app.getString(label) }?.actionIntent
            action != null
        }
        // Checked before use: a media button broadcast that only the app's receiver takes.
        val intent = shadowOf(action).savedIntent
        assertEquals(Intent.ACTION_MEDIA_BUTTON, intent.action)
        assertEquals(listOf(MediaButtonReceiver::class.java.name), app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name })
        return action!!
    }

    private fun keyCode(action: PendingIntent) =
        shadowOf(action).savedIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)!!.keyCode

    @Test
    fun theNotificationPausesAndResumesThePlayerAndItsDismissalStopsIt() {
        val main = MainScreen.show()
        // The stand-in's live HLS stream, which goes on for as long as the test runs.
        koin.get<CurrentLiveManager>(named("currentLiveManager")).selectedStreamingUrl = StandIn.url("/directo/radio.m3u8")
        main.findViewById<View>(R.id.mini_player__container_play).performClick()
        AppRun.waitUntil { MainScreen.reached(PLAYER_VIEW_STATE_PLAYING) }

        // The mini player asked for the music service; it runs and shows the playing notification.
        val started = shadowOf(app).nextStartedService
        assertEquals(CopeMusicService::class.java.name, started.component?.className)
        // Flags 0 and start id 1, as for a first start.
        val service = Robolectric.buildService(CopeMusicService::class.java, started).create().startCommand(0, 1)
        // The session callback the service installs on the app's media session.
        val callback = CopeMediaSessionCallback(MainScreen.player, service.get())

        val pause = action(R.string.mr_controller_pause)
        assertEquals(3, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, keyCode(pause))
        pause.send()
        // Runs the broadcast to the receiver before the callback acts, in the order a device would
        // have.
        shadowOf(Looper.getMainLooper()).idle()
        callback.onPause()
        // PAUSED counts only after the earlier PLAYING.
        AppRun.waitUntil { MainScreen.reached(PLAYER_VIEW_STATE_PLAYING, PLAYER_VIEW_STATE_PAUSED) }

        // Paused, the notification stays with the play key.
        val play = action(R.string.mr_controller_play)
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keyCode(play))
        play.send()
        shadowOf(Looper.getMainLooper()).idle()
        callback.onPlay()
        AppRun.waitUntil { MainScreen.reached(PLAYER_VIEW_STATE_PLAYING, PLAYER_VIEW_STATE_PAUSED, PLAYER_VIEW_STATE_PLAYING) }

        // Dismissed, the notification's receiver stops the service and closes the session.
        val dismiss = notifications.getNotification(3).deleteIntent
        assertEquals(CancelNotificationBroadcastReceiver::class.java.name, shadowOf(dismiss).savedIntent.component?.className)
        dismiss.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping is recorded rather than run, so the service is destroyed by hand below.
        assertEquals(CopeMusicService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertFalse(koin.get<MediaSessionCompat>().isActive)
        // Destroying the service is what stops the audio; the fourth state, PAUSED, follows it.
        service.destroy()
        AppRun.waitUntil { MainScreen.reached(PLAYER_VIEW_STATE_PLAYING, PLAYER_VIEW_STATE_PAUSED, PLAYER_VIEW_STATE_PLAYING, PLAYER_VIEW_STATE_PAUSED) }
    }
}
