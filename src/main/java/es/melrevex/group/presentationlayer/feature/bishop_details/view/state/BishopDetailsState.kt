/*
 * Sealed set of states the bishop details screen can render: the converted bishop details, or a
 * failure to display in their place.
 */
package es.melrevex.group.presentationlayer.feature.bishop_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.BishopDetailVo

sealed class BishopDetailsState : BaseState() {
    class ShowBishopDetails(val detail: BishopDetailVo) : BishopDetailsState()
    class ShowError(val failure: FailureVo) : BishopDetailsState()
}
