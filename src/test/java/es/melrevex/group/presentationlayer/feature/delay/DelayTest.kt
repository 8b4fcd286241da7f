/*
 * Sets a 2-second delay through the mini player's delay dialog and then measures, on Robolectric's
 * uptime clock, how long the live stream stays in loading before it plays. The live URL is written
 * into `CurrentLiveManager` by hand so that the play button has a stream to start.
 * `MainScreen.close` in `tearDown` releases the player and stops Koin.
 */
package es.melrevex.group.presentationlayer.feature.delay

import android.os.SystemClock
import android.view.View

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.player.MiniPlayerTest

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A delay saved in the mini player's delay dialog holds the live stream back that long before it
 * plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class DelayTest {


    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theLiveStreamResumesThatFarBehind() {
        val main = MainScreen.show()
        GlobalContext.get().koin.get<CurrentLiveManager>(named("currentLiveManager")).selectedStreamingUrl = MiniPlayerTest.LIVE

        // The mini player's delay dialog: 2 seconds, saved.
        main.findViewById<View>(R.id.mini_player__img__delay)!!.performClick()
        AppRun.waitUntil { "2.0" in AppRun.texts(main) }
        AppRun.tap(main, "2.0")
        AppRun.tap(main, main.getString(R.string.lbl_save))

        // The live stream then plays held back by that delay.
        main.findViewById<View>(R.id.mini_player__container_play)!!.performClick()
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING) }
        // The clock starts at the first LOADING, and the next wait needs LOADING then PLAYING in
        // that order, so the gap measured is the hold. With 2.0 chosen in the dialog, at least 2
        // 000 ms of uptime must pass.
        val heldAt = SystemClock.uptimeMillis()
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING, PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        assertTrue(SystemClock.uptimeMillis() - heldAt >= 2_000L)
    }
}
