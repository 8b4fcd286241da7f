/*
 * Two outcomes the full player's more-info view can show: news details to display, or a failure to
 * report as an error.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.DetailNewsVo

sealed class FullPlayerMoreInfoState : BaseState() {

    class ShowDetails(val details: DetailNewsVo): FullPlayerMoreInfoState()
    class ShowError(val failure: FailureVo): FullPlayerMoreInfoState()
}
