/*
 * Sealed states for the more-lives list. It holds either a list of LiveVo, which may be empty, or
 * a FailureVo for a failed load.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.LiveVo

sealed class LiveMoreState : BaseState() {
    class ShowLive(val live: List<LiveVo>) :
        LiveMoreState()

    class ShowError(val failure: FailureVo) : LiveMoreState()
}
