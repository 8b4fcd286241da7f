/*
 * Sealed states for the ranking view: ShowRanking carries a ranking that may be null, and
 * ShowError carries a non-null failure.
 */
package es.melrevex.group.presentationlayer.feature.results.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.results.RankingVo

sealed class RankingState : BaseState() {

    class ShowRanking(val ranking: RankingVo?) : RankingState()
    class ShowError(val failureVo: FailureVo) : RankingState()
}
