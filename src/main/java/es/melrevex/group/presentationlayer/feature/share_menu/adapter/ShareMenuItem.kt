/*
 * Rows for the share menu list: a Header with text details, and an Item with Int icon and title
 * values plus its action type.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter

sealed class ShareMenuItem {
    data class Header(
        val title: String?,
        val subtitle: String?,
        val duration: String?
    ) : ShareMenuItem()

    data class Item(
        val icon: Int,
        val title: Int,
        val type: ShareMenuItemType
    ) : ShareMenuItem()
}
