/*
 * Holds the two render states ProgrammingFragment reacts to: a loaded week of programming, or a
 * failure that may be null.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ProgramingVo

sealed class ProgrammingState : BaseState() {
    class ShowProgramming(val programming: ProgramingVo) : ProgrammingState()
    class ShowError(val failure: FailureVo?) : ProgrammingState()
}
