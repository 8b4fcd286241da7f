/*
 * Sealed states for the live container screen. It holds either one LiveVo to show or a FailureVo
 * describing why the load failed.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.LiveVo

sealed class LiveContainerState : BaseState() {
    class ShowLive(val live: LiveVo) : LiveContainerState()
    class ShowError(val failure: FailureVo) : LiveContainerState()
}
