/*
 * Defines the closed set of render states the bishops screen handles: the current list, the
 * emeritus list, or an error carrying a FailureVo.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.BishopListVo

/**
 * States to display [BishopsFragment]
 *
 */
sealed class BishopsState : BaseState() {
	class ShowCurrentBishops(val current: BishopListVo) : BishopsState()
	class ShowEmeritusBishops(val emeritus: BishopListVo) : BishopsState()
	class ShowError(val failure: FailureVo) : BishopsState()
}
