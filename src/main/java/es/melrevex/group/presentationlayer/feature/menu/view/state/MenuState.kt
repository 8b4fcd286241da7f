/*
 * Screen states the menu view model publishes inside ScreenState.Render: either the option list to
 * draw or a failure to show.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.MenuoptionVo

sealed class MenuState : BaseState() {
    class ShowMenu(val menuOptions: List<MenuoptionVo>?) : MenuState()
    class ShowError(val failure: FailureVo) : MenuState()
}
