/*
 * Holds the two outcomes the complete-hours screen renders: a loaded CompleteHoursVo or a
 * FailureVo. Because it is sealed, a when over it is exhaustive.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.CompleteHoursVo

sealed class CompleteHoursState : BaseState() {

    class ShowCompleteHours(val completeHours: CompleteHoursVo) : CompleteHoursState()

    class ShowError(val failure: FailureVo) : CompleteHoursState()

}
