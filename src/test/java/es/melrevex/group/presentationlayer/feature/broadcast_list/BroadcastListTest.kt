/*
 * Drives the station list and the local-broadcast screen on a Robolectric main screen and checks
 * what they store. A tapped station followed by Continue must update both the stored broadcast
 * item and the streaming URL held by the Koin `CurrentLiveManager`, and the mini player must then
 * play that exact URL. `MainScreen.show` opens the screen and starts recording player states.
 * `MainScreen.close` in `tearDown` releases the player and stops Koin after every test.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list

import android.view.View

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui.BroadcastListFragment
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui.LocalFragment
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.getLocalItem

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A station picked from the list becomes the stored station and the live stream the mini player
 * plays; a local broadcast picked in the local screen becomes the stored local broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w400dp-h1600dp")
class BroadcastListTest {

    /**
     * A getter, so each read asks the current Koin context, because `MainScreen.close` stops Koin
     * after every test.
     */
    private val koin get() = GlobalContext.get().koin

    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theChosenStationIsTheLiveStream() {
        val main = MainScreen.show()
        val list = BroadcastListFragment.newInstance(BroadcastListFragment.BroadcastType.SELECTED_STATION)
        main.addFragment(list, "Emisoras", true)
        // The taps below wait until the station's row is actually showing in the list.
        AppRun.waitUntil { "Madrid" in FragmentViews.texts(list) }

        FragmentViews.tap(list, "Madrid")
        FragmentViews.tap(list, main.getString(R.string.lbl_continue))
        // `StandIn.url` builds the address expected for Madrid's stream, and the same value must
        // reach both the live manager and the player.
        val madrid = StandIn.url("/emisoras/madrid.m3u")
        assertEquals("Madrid", main.getBroadcastItem().name)
        assertEquals(madrid, koin.get<CurrentLiveManager>(named("currentLiveManager")).selectedStreamingUrl)

        main.findViewById<View>(R.id.mini_player__container_play)!!.performClick()
        // `reached` scans the recorded states in order, so any PLAYING since `show` satisfies it,
        // whatever states came before.
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        assertEquals(madrid, MainScreen.player.currentUrl)
    }

    @Test
    fun theChosenLocalBroadcastIsStoredAndShown() {
        val main = MainScreen.show()
        main.addFragment(LocalFragment.newInstance(), "Local", true)
        // With no local broadcast stored yet, the picker opens by itself.
        AppRun.waitUntil { "Valencia" in AppRun.texts(main) }

        // Both taps search the whole activity's texts through `AppRun`, the same place where the
        // wait above found Valencia.
        AppRun.tap(main, "Valencia")
        AppRun.tap(main, main.getString(R.string.lbl_continue))
        AppRun.waitUntil { main.getLocalItem()?.name == "Valencia" }
        // The chosen name must reach the main activity's toolbar label, not only the value that
        // `getLocalItem` reads.
        assertEquals("Valencia", main.toolbar.findViewById<android.widget.TextView>(R.id.activity_main__label__broadcasts)!!.text)
    }
}
