/*
 * Defines the closed set of screen states the main ViewModel can emit: one per destination
 * fragment, two of which carry the URL to load, plus an error state wrapping a FailureVo. Because
 * the class is sealed, a when over these states can be exhaustive.
 */
package es.melrevex.group.presentationlayer.feature.main.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo

/**
 * Represents the possible states of ViewModel in this screen
 */
sealed class MainState : BaseState() {

    object ShowHomeFragment : MainState()
    object ShowElPirataFragment : MainState()
    object ShowTdJFragment : MainState()
    object ShowElPartidazoFragment : MainState()
    object ShowResultsFragment : MainState()
    class ShowNewsFragment(val url: String) : MainState()
    class ShowProgramsFragment(val url: String) : MainState()
    object ShowTuIglesiaFragment : MainState()
    object ShowVivirLaFeFragment : MainState()
    object ShowProgramingFragment : MainState()
    object ShowMenuFragment : MainState()

    class ShowError(val failure: FailureVo): MainState()
}
