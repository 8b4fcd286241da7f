/*
 * Both tests start on-demand audio through a programme screen's view model on the main screen,
 * wait for the player to report playing, then seek with the full player's bar. seekInFullPlayer is
 * shared by both tests and only works once audio is already loaded, because it waits for the bar's
 * max to pass the target. MainScreen.close runs after each test to end the screen that
 * MainScreen.show opened.
 */
package es.melrevex.group.presentationlayer.feature.player

import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.view.ui.FullPlayerFragment
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.CompleteHoursViewModel
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.PodcastFragmentViewModel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A podcast and a complete hour, played as the programme screens play them, are sought with the
 * full player's bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class OnDemandSeekTest {


    @After
    fun tearDown() = MainScreen.close()

    /**
     * The item and its single media share one id, and the type is always "podcast", even for the
     * complete hour.
     */
    private fun audio(id: Int, title: String, file: String) =
        MediaXVo(id = id, title = title, type = "podcast", media = listOf(MediaVo(id = id, file = StandIn.url(file))))

    /** Opens the full player, drags its bar to [millis] and lets go. */
    private fun seekInFullPlayer(main: MainActivity, millis: Int) {
        main.showBottomDialog()
        // The fragment is looked up by its tag on every check, and the wait ends only once its
        // view exists, so requireView below does not throw.
        AppRun.waitUntil { (main.supportFragmentManager.findFragmentByTag("PlayerFragment") as? FullPlayerFragment)?.view != null }
        val full = main.supportFragmentManager.findFragmentByTag("PlayerFragment") as FullPlayerFragment
        val bar = full.requireView().findViewById<SeekBar>(R.id.fragment_full_player__seekbar__progress)
        // A SeekBar clamps progress to its max, so setting 1_500 while max is still 0 would leave
        // progress at 0 and the seek would go nowhere.
        AppRun.waitUntil { bar.max > millis }
        bar.progress = millis
        // Setting progress from code is not a user drag, so the stop-tracking callback is called
        // directly to make the fragment act on the new position.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // The wait checks the player rather than the bar, so it passes only when playback itself
        // has moved to the target.
        AppRun.waitUntil { MainScreen.player.currentPosition >= millis }
        full.dismissAllowingStateLoss()
    }

    @Test
    fun aPodcastIsSought() {
        val main = MainScreen.show()
        ViewModelProvider(main).get(PodcastFragmentViewModel::class.java)
            .playPodcastAudio(audio(501, "Lo mejor de La Mañana", "/audio/destacado-manana.wav"))
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        assertEquals(AudioType.Podcast, MainScreen.player.audioRingingType)
        seekInFullPlayer(main, 1_500)
    }

    @Test
    fun aCompleteHourIsSought() {
        val main = MainScreen.show()
        ViewModelProvider(main).get(CompleteHoursViewModel::class.java)
            .playPodcastAudio(audio(503, "La Mañana, 10:00", "/audio/hora-completa.wav"))
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        seekInFullPlayer(main, 1_500)
        assertTrue(MainScreen.player.duration > 1_500)
    }
}
