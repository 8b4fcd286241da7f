/*
 * Defines the two states the chronicles screen can emit: a loaded list of items to show, or a
 * failure to display.
 */
package es.melrevex.group.presentationlayer.feature.chronicles.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ItemVo

sealed class ChroniclesState: BaseState() {
    data class ShowChronicles(val chronicles: List<ItemVo>): ChroniclesState()
    data class ShowError(val failure: FailureVo): ChroniclesState()
}
