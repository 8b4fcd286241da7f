/*
 * Sealed states for the matches screen: Init with no payload, ShowMatches whose matches may be
 * null, and ShowError with a non-null failure.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.MatchesVo

sealed class MatchesState : BaseState() {

    object Init : MatchesState()
    class ShowMatches(val matches: MatchesVo?) : MatchesState()
    class ShowError(val failureVo: FailureVo) : MatchesState()
}
