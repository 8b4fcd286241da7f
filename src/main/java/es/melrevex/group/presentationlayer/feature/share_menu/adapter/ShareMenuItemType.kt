/*
 * Tags which action an Item row stands for in the share menu.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter

enum class ShareMenuItemType {
    DOWNLOAD,
    SHARE,
    PLAYLIST,
    PROGRAM;
}
