/*
 * Holds the matches screen's state together with a cursor for the displayed round and group.
 * requestMatches passes league, round and group to the domain bridge and sets Loading. The
 * bridge's result is split by either into handleFailure or handleMatches, and each publishes a
 * Render state. A successful result resets the cursor from its first match. The next and previous
 * methods only move the counters, so a new request is needed to load other matches.
 */
package es.melrevex.group.presentationlayer.feature.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.MatchesBo
import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoMatches
import es.melrevex.group.presentationlayer.feature.results.view.state.MatchesState

class MatchesViewModel : BaseMvvmViewModel<MatchesDomainLayerBridge, MatchesState>() {

    /**
     * Created by the matchesState getter, so that getter must be read, for example by observing
     * it, before requestMatches or a handler writes here.
     */
    private lateinit var state: MutableLiveData<ScreenState<MatchesState>>
    private val matchesBridge: MatchesDomainLayerBridge by lazy { domainLayerBridge as MatchesDomainLayerBridge }
    val matchesState: LiveData<ScreenState<MatchesState>>
        get() {
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }
    var currentDisplayedRound = 0
    var currentDisplayedGroup = 0

    override fun getDomainLayerBridgeId(): String = "matchesDomainLayerBridge"

    internal fun requestMatches(league: String, round: String, group: String) {
        matchesBridge.requestMatches(
            this,
            { it.either(this::handleFailure, this::handleMatches) },
            league,
            round,
            group
        )
        // Loading is set after the request has been handed to the bridge.
        state.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(MatchesState.ShowError(failureBo.boToVoFailure()))
    }

    private fun handleMatches(matches: MatchesBo?) {
        matches?.let {
            // For example, if the first match has round 3 and group 1, the cursor becomes 3 and 1.
            // A null or empty match list gives 0 for both.
            currentDisplayedRound = it.matches?.firstOrNull()?.round?.toInt() ?: 0
            currentDisplayedGroup = it.matches?.firstOrNull()?.group?.toInt() ?: 0
            state.value = ScreenState.Render(MatchesState.ShowMatches(boToVoMatches(it)))
        }
    }

    /**
     * The counters are not bounds-checked, so calling previousRound at 0 gives -1.
     */
    internal fun nextRound() {
        currentDisplayedRound++
    }

    internal fun previousRound() {
        currentDisplayedRound--
    }

    /**
     * Changing the group always restarts the round at 0.
     */
    internal fun nextGroup() {
        currentDisplayedGroup++
        currentDisplayedRound = 0
    }

    internal fun previousGroup() {
        currentDisplayedGroup--
        currentDisplayedRound = 0
    }
}
