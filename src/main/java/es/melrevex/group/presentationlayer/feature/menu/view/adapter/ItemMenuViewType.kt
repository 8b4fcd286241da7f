/*
 * Tags menu list items with a numeric view type, 1 for plain entries and 2 for the social block,
 * which the menu adapter reads to choose layouts and holders.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.adapter

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemMenuViewType(viewType: Int): BaseViewTypeItem(viewType) {

    open class Item1: ItemMenuViewType(MenuViewType.TYPE_ONE_MENU.type)

    open class SocialItem: ItemMenuViewType(MenuViewType.TYPE_SOCIAL.type)

    enum class MenuViewType(val type: Int) {
        TYPE_ONE_MENU(1),
        TYPE_SOCIAL(2)
    }
}
