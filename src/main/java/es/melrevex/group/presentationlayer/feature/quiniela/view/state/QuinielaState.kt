/*
 * Models the two renderable outcomes of a quiniela request: a loaded quiniela to display, or a
 * failure shown as an error.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.QuinielaVo

sealed class QuinielaState: BaseState() {

    class ShowQuiniela(val quiniela: QuinielaVo): QuinielaState()

    class ShowError(val failureVo: FailureVo): QuinielaState()
}
