package es.melrevex.group.presentationlayer.feature.player

import android.content.Intent
import android.view.KeyEvent
import android.support.v4.media.session.MediaSessionCompat

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.service.CopeMusicService
import es.melrevex.group.presentationlayer.feature.player.service.MediaButtonReceiver

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The music service keeps a notification of what plays: its play/pause action is the media key the
 * app's media button receiver forwards to the session, and dismissing it stops the service and
 * closes the session. (Robolectric's media session does not call the session callback, so the
 * last step to the player is not run here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class MusicServiceTest {

    private val koin get() = GlobalContext.get().koin
    private val player get() = koin.get<PlayerDomainBridge>(named("playerDomainBridge"))

    @After
    fun tearDown() {
        MainScreen.close()
        player.release()
        stopKoin()
    }

    @Test
    fun theNotificationCarriesThePauseKeyAndItsDismissalStopsTheService() {
        val main = MainScreen.show()
        player.playAudio(true, StandIn.url("/directo/radio.m3u"), AudioType.Streaming, 0L, main)
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }

        val service = Robolectric.buildService(CopeMusicService::class.java).create().startCommand(0, 1).get()
        AppRun.waitUntil { shadowOf(service).lastForegroundNotification != null }
        val notification = shadowOf(service).lastForegroundNotification!!

        // Live audio: the one action is the pause key, sent to the app's media button receiver.
        val pause = shadowOf(notification.actions.single().actionIntent).savedIntent
        assertEquals(Intent.ACTION_MEDIA_BUTTON, pause.action)
        assertEquals(MediaButtonReceiver::class.java.name, pause.component?.className)
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, pause.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)!!.keyCode)

        // Dismissing the notification stops the service and closes the session.
        notification.deleteIntent.send()
        AppRun.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService?.component?.className == CopeMusicService::class.java.name }
        assertFalse(koin.get<MediaSessionCompat>().isActive)
    }
}
