package es.melrevex.group.presentationlayer.main

import android.view.MenuItem

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.main.view.state.MainState

/**
 * Turns the bottom navigation option chosen into the main screen to show. It keeps the option
 * shown last, so an item that is no option of the menu shows that screen again; before any
 * option (or after [resetBottomFragment]) such an item gives an error state.
 */
object BottomNavigationManager {

    const val PROGRAMS_URL = "https://www.radio-app.example/app/programas"

    /**
     * Kept by the object, so it outlives any single main screen until resetBottomFragment.
     */
    private var currentItemId: Int? = null

    fun navigateMenu(item: MenuItem): ScreenState<MainState> {
        // E.g. programs is chosen, then an item outside the menu arrives: programs shows again;
        // with no option chosen before, the error state shows.
        val state = stateOf(item.itemId)?.also { currentItemId = item.itemId }
            ?: currentItemId?.let { stateOf(it) }
            ?: MainState.ShowError(FailureVo.Unknow)
        return ScreenState.Render(state)
    }

    fun resetBottomFragment() {
        // After this, an item outside the menu gives the error state again.
        currentItemId = null
    }

    private fun stateOf(itemId: Int): MainState? = when (itemId) {
        R.id.option_home -> MainState.ShowHomeFragment
        R.id.option_programs -> MainState.ShowProgramsFragment(PROGRAMS_URL)
        R.id.option_programming -> MainState.ShowProgramingFragment
        R.id.option_results -> MainState.ShowResultsFragment
        R.id.option_menu -> MainState.ShowMenuFragment
        else -> null
    }
}
