/*
 * Sealed screen state for the player highlights: either a list of highlight media to show or a
 * failure to report, so a `when` over it has exactly two cases.
 */
package es.melrevex.group.presentationlayer.feature.player.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo

sealed class PlayerHighlightsState : BaseState() {
    class ShowHighlights(val highlights: List<HighLightMediaVo>) : PlayerHighlightsState()
    class ShowError(val failure: FailureVo) : PlayerHighlightsState()
}
