/*
 * Exercises the mini player on a Robolectric main screen opened by `MainScreen.show`. The live URL
 * is written into `CurrentLiveManager` and the play button is clicked. Results are read from
 * `MainScreen`'s recorded states, the presentation manager's LiveData and the player's current
 * URL. One test reads the now-playing endpoint itself over HTTP and compares its song title with
 * the full player's label. `MainScreen.close` runs after each test, releasing the player and
 * stopping Koin.
 */
package es.melrevex.group.presentationlayer.feature.player

import android.view.View
import android.widget.TextView

import com.google.gson.JsonParser

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The mini player of the main screen plays the live stream the app selected and pauses it; a
 * stream that cannot be loaded ends in the error state, and the mini player leaves its spinner.
 * An audio of the home plays under its own title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class MiniPlayerTest {

    /**
     * Getters, so each read reaches the current Koin graph and the current LiveData value rather
     * than ones taken when the test object was built.
     */
    private val lives get() = GlobalContext.get().koin.get<CurrentLiveManager>(named("currentLiveManager"))
    private val state get() = PlayerPresentationManager.playerStateLiveData.value

    @After
    fun tearDown() = MainScreen.close()

    private fun playButton(main: MainActivity): View = main.findViewById(R.id.mini_player__container_play)

    @Test
    fun theMiniPlayerPlaysTheLiveStreamAndPausesIt() {
        val main = MainScreen.show()
        lives.selectedStreamingUrl = LIVE

        playButton(main).performClick()
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        // The player must hold the very URL the live manager selected, the M3U address itself.
        assertEquals(lives.selectedStreamingUrl, MainScreen.player.currentUrl)

        playButton(main).performClick()
        // The second click on the same button pauses, and `reached` needs PLAYING then PAUSED in
        // that order.
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING, PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED) }
    }

    @Test
    fun aStreamThatFailsToLoadEndsInTheErrorStateAndTheSpinnerGoes() {
        val main = MainScreen.show()
        lives.selectedStreamingUrl = StandIn.url("/no-existe/directo.mp3")
        // The error LiveData may already hold a value, so the wait compares identity (`!==`) and
        // catches a new error even if it equals the old one.
        val earlierError = PlayerPresentationManager.errorLiveData.value

        playButton(main).performClick()
        AppRun.waitUntil { PlayerPresentationManager.errorLiveData.value !== earlierError }
        // Only after the state leaves LOADING are the spinner and the play icon checked.
        AppRun.waitUntil { state != PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING }
        assertEquals(View.GONE, main.findViewById<View>(R.id.mini_player__pb__preparing_song)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mini_player__img__play_pause)!!.visibility)
    }

    @Test
    fun theFullPlayerShowsTheProgrammeOnAirAndTheSongPlaying() {
        val main = MainScreen.show()
        lives.selectedStreamingUrl = LIVE
        playButton(main).performClick()
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }

        main.showBottomDialog()
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("PlayerFragment")?.view != null }
        val full = main.supportFragmentManager.findFragmentByTag("PlayerFragment")!!.requireView()
        // What the now-playing endpoint says is on.
        val song = JsonParser.parseString(URL(StandIn.url("/api/active")).readText()).asJsonObject
            .let { JsonParser.parseString(it.get("value").asString).asJsonObject.get("title").asString }
        AppRun.waitUntil { full.findViewById<TextView>(R.id.player__label__title_song)!!.text.toString() == song }
        // The programme title comes from the presentation manager's metadata; it must exist and
        // match the full player's main label.
        val programme = PlayerPresentationManager.playerProgram.value?.metadata?.title
        assertNotNull(programme)
        assertEquals(programme, full.findViewById<TextView>(R.id.player__label__title)!!.text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun anAudioOfTheHomePlaysUnderItsOwnTitle() {
        val main = MainScreen.show()
        // Here no live URL is set; tapping the home item alone must start this audio and give the
        // full player its title.
        AppRun.tap(main, "Lo mejor de La Mañana")
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        assertEquals(StandIn.url("/audio/destacado-manana.wav"), MainScreen.player.currentUrl)
        val full = main.supportFragmentManager.findFragmentByTag("PlayerFragment")!!
        AppRun.waitUntil { full.view?.findViewById<TextView>(R.id.player__label__title)?.text.toString() == "Lo mejor de La Mañana" }
    }

    companion object {
        /** The stand-in's live stream: an M3U playlist naming a WAV. */
        val LIVE get() = StandIn.url("/directo/radio.m3u")
    }
}
