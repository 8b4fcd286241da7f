/*
 * Loads a league group's ranking through a domain bridge, exposes the outcome as screen state and
 * tracks which group number is shown. requestRanking passes league and group to the bridge with a
 * callback that renders an error or the converted ranking. A successful ranking also resets
 * currentDisplayedGroup from its data. nextGroup and previousGroup only step that counter.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.RankingBo
import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoRanking
import es.melrevex.group.presentationlayer.feature.results.view.state.RankingState

class RankingViewModel() : BaseMvvmViewModel<RankingDomainLayerBridge, RankingState>(){
    override fun getDomainLayerBridgeId(): String = "rankingDomainLayerBridge"

    private val rankingBridge by lazy { domainLayerBridge as RankingDomainLayerBridge  }
    private    lateinit var state : MutableLiveData<ScreenState<RankingState>>
    /**
     * Creates the LiveData on first call, so this must run before requestRanking touches state.
     */
    fun getRankingState() : LiveData<ScreenState<RankingState>> {
        if (!::state.isInitialized) {
            state = MutableLiveData()
        }
        return state
    }
    
    var currentDisplayedGroup: Int = 1

    internal fun requestRanking(league : String="1", group: String = "1") {
        rankingBridge.requestRanking(
            scope = this,
            onResult = { eitherBo ->
                eitherBo.either(
                    ::handleFailure,
                    ::handleRanking
                )
        }, league, group)
        // Set after the request call returns; a result delivered later replaces it.
        state.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(RankingState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * A null ranking leaves both state and the group counter unchanged.
     */
    private fun handleRanking(ranking : RankingBo?) {
        ranking?.let {
            // Obtenemos el número del grupo de la API (campo "group" de la primera tabla)
            currentDisplayedGroup = it.table?.firstOrNull()?.group?.toIntOrNull() ?: 1
            state.value = ScreenState.Render(RankingState.ShowRanking(ranking.boToVoRanking()))
        }


    }

    /**
     * Not clamped, and no new request is made here.
     */
    internal fun nextGroup() {
        currentDisplayedGroup++
    }

    internal fun previousGroup() {
        currentDisplayedGroup--
    }

}
