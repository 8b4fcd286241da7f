/*
 * Each test taps a video entry from the main screen and takes the intent Robolectric recorded for
 * the activity that was started. It builds VideoPlayActivity from that intent and waits until the
 * player holds the expected URL in the playing state. It then checks the audio type and that the
 * player view has a player.
 */
package es.melrevex.group.presentationlayer.feature.video

import android.view.View

import com.google.android.exoplayer2.ui.PlayerView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video of the home, and the video of the live on air from the full player's "Vídeo" button,
 * play in VideoPlayActivity's player view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class VideoPlayTest {

    @After
    fun tearDown() = MainScreen.close()

    /** Opens the video screen that [main] started, as Android would, until it plays [file] as [type]. */
    private fun playsInTheVideoScreen(main: MainActivity, file: String, type: AudioType) {
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // hands back the recorded intent and removes it from the list.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when the wait begins.
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        AppRun.waitUntil {
            // Both the URL and the state are checked, because a playing state left over from
            // another source would pass on its own.
            MainScreen.player.currentUrl == file && PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING
        }
        assertEquals(type, MainScreen.player.audioRingingType)
        // A null player here would mean the screen never attached a player to its view.
        assertNotNull(screen.get().findViewById<PlayerView>(R.id.player_video_full__pv__view)!!.player)
        // This screen was built here rather than through MainScreen, so it is torn down here.
        screen.pause().stop().destroy()
    }

    @Test
    fun theVideoOfTheHomePlaysInTheVideoScreen() {
        val main = MainScreen.show()
        AppRun.tap(main, "Resumen de la jornada en vídeo")
        playsInTheVideoScreen(main, StandIn.url("/videos/resumen/playlist.m3u8"), AudioType.Video)
    }

    @Test
    fun theVideoOfTheLiveOnAirPlaysFromTheFullPlayer() {
        val main = MainScreen.show()
        // The Vídeo button sits in the fragment tagged PlayerFragment, so the test taps it only
        // once that button is shown.
        main.showBottomDialog()
        AppRun.waitUntil {
            main.supportFragmentManager.findFragmentByTag("PlayerFragment")?.view
                ?.findViewById<View>(R.id.player__btn__streaming_video)?.isShown == true
        }
        // The button is found by its label from resources, not by its id.
        AppRun.tap(main, main.getString(R.string.lbl_video))
        // Live video is expected as VideoStreaming, while the home's recorded video is expected as
        // Video.
        playsInTheVideoScreen(main, StandIn.url("/video/playlist.m3u8"), AudioType.VideoStreaming)
    }
}
