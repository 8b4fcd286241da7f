/*
 * Sealed render state for program details, where ShowProgramDetails wraps the loaded
 * ProgramDetailsVo and ShowError wraps the FailureVo, so a when over both needs no else branch.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo

sealed class ProgramDetailsState : BaseState() {

    class ShowProgramDetails(val programDetails: ProgramDetailsVo) : ProgramDetailsState()

    class ShowError(val failure: FailureVo) : ProgramDetailsState()

}
