/*
 * Sealed states for the leagues list: ShowLeagues carries a non-null list of league items, and
 * ShowError carries a non-null failure.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo

sealed class ResultsState : BaseState() {
    class ShowLeagues(val leagues: List<LeagueItemVo>) : ResultsState()
    class ShowError(val failureVo: FailureVo) : ResultsState()
}
