/*
 * Exposes the leagues screen state to a view. requestLeagues asks the leagues bridge for data, and
 * the bridge's either result goes to a failure or a success handler, each posting a Render state
 * into one shared LiveData. The league the user last selected is kept separately in a plain field.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LeaguesBo
import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.base.ScreenState.Loading
import es.melrevex.group.presentationlayer.base.ScreenState.Render
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoLeagues
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.state.ResultsState
import es.melrevex.group.presentationlayer.feature.results.view.state.ResultsState.ShowError
import es.melrevex.group.presentationlayer.feature.results.view.state.ResultsState.ShowLeagues

class ResultsViewModel : BaseMvvmViewModel<LeaguesDomainLayerBridge, ResultsState>() {

    override fun getDomainLayerBridgeId(): String = "leaguesDomainLayerBridge"

    /**
     * Casts the base class's bridge on first use, so a bridge of another type throws a
     * ClassCastException only at that point.
     */
    private val leaguesBridge by lazy { domainLayerBridge as LeaguesDomainLayerBridge }

    private lateinit var state: MutableLiveData<ScreenState<ResultsState>>

    /**
     * Creates the backing LiveData on first read. leaguesState must therefore be read before
     * requestLeagues or a handler writes to state, or the lateinit access throws.
     */
    val leaguesState: LiveData<ScreenState<ResultsState>>
        get() {
            if(!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    internal fun requestLeagues() {
        leaguesBridge.requestLeagues(this) {
            it.either(::handleFailure, ::handleLeagues)
        }

        state.value = Loading
    }

    //Handlers
    private fun handleFailure(failureBo: FailureBo) {
        state.value = Render(ShowError(failureBo.boToVoFailure()))
    }

    /**
     * A null result leaves the state untouched. National leagues come first, then international,
     * and a missing list counts as empty, so 2 national and 3 international leagues give 5 items.
     */
    private fun handleLeagues(leagues: LeaguesBo?) {
        if (leagues != null) {
            val leaguesVol = boToVoLeagues(leagues)
            val allLeagues = (leaguesVol?.national ?: emptyList()) + (leaguesVol?.international ?: emptyList())
            state.value = Render(ShowLeagues(allLeagues))
        }
    }

    /**
     * Held only in this instance and never published through LiveData.
     */
    private var currentSelectedLeague: LeagueItemVo? = null

    internal fun setSelectedLeague(league: LeagueItemVo) {
        currentSelectedLeague = league
    }

    internal fun getSelectedLeague(): LeagueItemVo? {
        return currentSelectedLeague
    }
}
