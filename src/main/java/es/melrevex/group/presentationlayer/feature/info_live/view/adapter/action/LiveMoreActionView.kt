/*
 * Defines the closed set of actions the live list reports; the three click actions carry the
 * tapped LiveItemVo, while None and ShowLogActionLiveMore carry no data.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action

import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.sdos.component.recyclercomponent.ActionView

sealed class LiveMoreActionView : ActionView() {
    object None : LiveMoreActionView()

    object ShowLogActionLiveMore : LiveMoreActionView()

    data class ItemVideoClickAction(val video: LiveItemVo) : LiveMoreActionView()

    data class ItemAudioClickAction(val audio: LiveItemVo) : LiveMoreActionView()

    data class ItemAudioDefaultClickAction(val audio: LiveItemVo) : LiveMoreActionView()
}
