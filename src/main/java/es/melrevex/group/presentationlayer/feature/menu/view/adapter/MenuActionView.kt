/*
 * Lists the actions a menu row can send back through the adapter callback: opening an item's
 * content or submenu, a social entry, showing the log, or None.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.adapter

import es.melrevex.group.presentationlayer.domain.MenuSocialItemVo
import es.sdos.component.recyclercomponent.ActionView

sealed class MenuActionView: ActionView() {
    data class ItemContentActionMenu(val item: ItemMenuViewType): MenuActionView()
    data class ItemSubMenuActionMenu(val item: ItemMenuViewType): MenuActionView()
    data class ItemSocialActionMenu(val item: MenuSocialItemVo): MenuActionView()
    object ShowLogActionMenu: MenuActionView()
    object None : MenuActionView()
}
