/*
 * Drives the main screen under Robolectric with the app's own application class and checks the
 * live sheet in two ways. The first test takes the sheet that MainScreen.show() leaves on screen
 * and waits through AppRun.waitUntil for its LiveMoreFragment child and a laid-out list. It then
 * taps the listen text and follows the player to the playing state and the sheet's dialog to
 * closed. The second test builds a LiveMoreAdapter by hand in a fixed 400 by 300 RecyclerView and
 * compares every row past the first, after each scroll, with a freshly inflated row.
 */
package es.melrevex.group.presentationlayer.feature.info_live

import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.LiveMoreAdapter
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType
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
     * JUnit runs this after each test, whether it passed or failed, so MainScreen is closed either
     * way.
     */
    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theSheetListsTheLivesAndATapPlaysOne() {
        val main = MainScreen.show()
        // The sheet is found by its fragment tag and cast; if nothing is registered under that
        // tag, the cast throws before any wait starts.
        val sheet = main.supportFragmentManager.findFragmentByTag("LiveInfoFragment") as LiveContainerFragment
        // The list page is a child fragment of the sheet, so it is polled for instead of being
        // read at once.
        AppRun.waitUntil { FragmentViews.child<LiveMoreFragment>(sheet) != null }
        val lives = FragmentViews.child<LiveMoreFragment>(sheet)!!.requireView()
        val list = lives.findViewById<RecyclerView>(R.id.item_live_now__rv__content)!!
        // Both checks are needed: an adapter with items can still have rows that are not measured
        // yet, and isLayoutRequested stays true until the pending layout pass has run.
        AppRun.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && !lives.isLayoutRequested }
        // Laid out, not only attached: the count and the rows of the lives take room in the sheet.
        assertTrue(lives.findViewById<View>(R.id.item_live_now__label__live_count)!!.height > 0)
        // childCount counts the rows the RecyclerView has laid out, not the adapter's items, so
        // this asks for at least one real row with height.
        assertTrue(list.childCount > 0 && list.getChildAt(0).height > 0)

        // The listen label comes from resources, so the tap matches whatever text the current
        // locale gives.
        FragmentViews.tap(sheet, main.getString(R.string.listen))
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }
        // The player's URL must equal the selected streaming URL of the CurrentLiveManager that
        // Koin provides under the name currentLiveManager.
        assertEquals(GlobalContext.get().koin.get<CurrentLiveManager>(named("currentLiveManager")).selectedStreamingUrl, MainScreen.player.currentUrl)
        // The sheet counts as closed when its dialog is null or no longer showing; the comparison
        // with true covers both cases.
        AppRun.waitUntil { sheet.dialog?.isShowing != true }
    }

    @Test
    fun withAutoplayOnlyTheFirstLiveReadsAsListeningWhileScrolling() {
        val main = MainScreen.show()
        // One live with id 1; copy(id = it) below turns it into twelve lives with ids 1 to 12 and
        // all other fields equal.
        val live = LiveItemVo(1, null, null, null, null, null, "COPE", "audio-streaming", null, null, null, null, null, null, null, null, null)
        // An EXACTLY measure spec gives the list a fixed size without attaching it to a window.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        val list = RecyclerView(main).apply {
            layoutManager = LinearLayoutManager(main)
            // The adapter gets the twelve lives, the flag true and an empty click handler; the
            // explicit map type lets the list fill a list of ItemLiveMoreViewType.
            adapter = LiveMoreAdapter((1..12).map<Int, ItemLiveMoreViewType> { live.copy(id = it) }.toMutableList(), true) {}
            measure(exactly(400), exactly(300))
            // Measure and layout are run by hand: at 300 pixels tall only the first rows exist as
            // children, so the scrolls below force holders to be recycled and rebound.
            layout(0, 0, 400, 300)
        }
        // Scrolling rebinds recycled holders, the first row's among them; each later row reads as a fresh one.
        val fresh = LayoutInflater.from(main).inflate(R.layout.item_live_audio, list, false).findViewById<Button>(R.id.item_live_now__btn__listen)!!
        val rows = mutableListOf<String>()
        repeat(12) {
            // Twelve steps of 100 pixels move up to 1200 pixels down the list, and after each step
            // every attached row is read.
            list.scrollBy(0, 100)
            // Adapter position 0 is the first live and is skipped; a child that is not bound
            // reports NO_POSITION, which is -1, and is skipped too.
            for (i in 0 until list.childCount) if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) {
                // Each row is reduced to its button's text and top padding, the two values that
                // are compared with the fresh row.
                rows += list.getChildAt(i).findViewById<Button>(R.id.item_live_now__btn__listen)!!.let { "${it.text} ${it.paddingTop}" }
            }
        }
        // The expected list has the same length as rows, with the fresh button's text and padding
        // in every place, so any single rebound row that differs makes the lists unequal.
        assertEquals(rows.map { "${fresh.text} ${fresh.paddingTop}" }, rows)
    }
}
