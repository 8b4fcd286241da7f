/*
 * Holds the share menu rows, such as headers and items, as this screen's state.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem

data class ShareMenuState(
    val items: List<ShareMenuItem>,
) : BaseState()
