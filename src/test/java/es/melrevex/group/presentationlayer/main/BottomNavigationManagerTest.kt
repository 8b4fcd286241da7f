/*
 * Builds a menu with the five option ids plus one id that matches no option. It passes each item
 * to BottomNavigationManager.navigateMenu and unwraps the Render state to compare the MainState
 * inside. The manager keeps the last screen between calls, so it is reset after each test.
 */
package es.melrevex.group.presentationlayer.main

import android.view.Menu
import android.widget.PopupMenu

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.main.view.state.MainState

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each bottom navigation option gives the main screen it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomNavigationManagerTest {

    /**
     * A PopupMenu provides a real Menu, so findItem returns actual items. The titles are left
     * empty because the tests compare only the states.
     */
    private val menu: Menu = PopupMenu(RuntimeEnvironment.getApplication(), null).menu.apply {
        // The id 1 is the item that matches none of the options.
        listOf(R.id.option_home, R.id.option_programs, R.id.option_programming, R.id.option_results, R.id.option_menu, 1)
            .forEach { add(0, it, 0, "") }
    }

    /**
     * The cast fails the test if navigateMenu returns anything other than Render.
     */
    private fun stateOf(id: Int): MainState =
        (BottomNavigationManager.navigateMenu(menu.findItem(id)) as ScreenState.Render).renderState

    @After
    fun reset() = BottomNavigationManager.resetBottomFragment()

    @Test
    fun eachOptionGivesItsScreen() {
        assertSame(MainState.ShowHomeFragment, stateOf(R.id.option_home))
        // The programs state carries a URL, so it is compared by value with PROGRAMS_URL rather
        // than by identity.
        assertEquals(BottomNavigationManager.PROGRAMS_URL, (stateOf(R.id.option_programs) as MainState.ShowProgramsFragment).url)
        assertSame(MainState.ShowProgramingFragment, stateOf(R.id.option_programming))
        assertSame(MainState.ShowResultsFragment, stateOf(R.id.option_results))
        assertSame(MainState.ShowMenuFragment, stateOf(R.id.option_menu))
    }

    @Test
    fun anItemOfNoOptionShowsTheLastScreenAgainOrAnErrorBeforeAny() {
        // With no screen chosen since the last reset, the unknown item gives ShowError with
        // FailureVo.Unknow.
        assertSame(FailureVo.Unknow, (stateOf(1) as MainState.ShowError).failure)
        stateOf(R.id.option_results)
        // Once results has been chosen, the same unknown item shows results again.
        assertTrue(stateOf(1) is MainState.ShowResultsFragment)
    }
}
