/*
 * Outcomes the dioceses screen can render: either a loaded DiocesesVo to list or a FailureVo to
 * report.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.DiocesesVo

sealed class DiocesesState : BaseState() {
    class ShowDioceses(val current: DiocesesVo) : DiocesesState()
    class ShowError(val failure: FailureVo) : DiocesesState()
}
