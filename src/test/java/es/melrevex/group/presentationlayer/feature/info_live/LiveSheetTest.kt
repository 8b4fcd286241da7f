package es.melrevex.group.presentationlayer.feature.info_live

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.info_live.view.ui.LiveContainerFragment
import es.melrevex.group.presentationlayer.feature.info_live.view.ui.LiveMoreFragment
import es.melrevex.group.presentationlayer.feature.player.MainScreen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live sheet that the main screen opens at start shows its header, the count of lives and
 * their list; a tap on a live plays it and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class LiveSheetTest {

    /**
     * Releases the player and stops Koin, which the shared player state requires (see MainScreen).
     */
    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theSheetListsTheLivesAndATapPlaysOne() {
        val main = MainScreen.show()
        // The tag under which the main screen adds the sheet at start; the cast fails if another
        // fragment holds it.
        val sheet = main.supportFragmentManager.findFragmentByTag("LiveInfoFragment") as LiveContainerFragment
        AppRun.waitUntil { FragmentViews.child<LiveMoreFragment>(sheet) != null }
        val lives = FragmentViews.child<LiveMoreFragment>(sheet)!!.requireView()
        val list = lives.findViewById<RecyclerView>(R.id.item_live_now__rv__content)!!
        // An empty adapter or a pending layout would leave the heights checked below at zero.
        AppRun.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && !lives.isLayoutRequested }
        // Laid out, not only attached: the count and the rows of the lives take room in the sheet.
        assertTrue(lives.findViewById<View>(R.id.item_live_now__label__live_count)!!.height > 0)
        assertTrue(list.childCount > 0 && list.getChildAt(0).height > 0)

        FragmentViews.tap(sheet, main.getString(R.string.listen))
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        // The tapped live is expected to be the selected one, and that is the URL the player
        // plays.
        assertEquals(GlobalContext.get().koin.get<CurrentLiveManager>(named("currentLiveManager")).selectedStreamingUrl, MainScreen.player.currentUrl)
        // The sheet closes only after playback starts, so this wait follows the playing state.
        AppRun.waitUntil { sheet.dialog?.isShowing != true }
    }
}
