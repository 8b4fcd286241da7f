/*
 * Lists the outcomes that a tap on a share menu row can report, each one a stateless singleton
 * object.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter.action

sealed class ShareMenuItemAction {
    object ShareClickAction : ShareMenuItemAction()
    object DownloadClickAction : ShareMenuItemAction()
    object PlaylistClickAction : ShareMenuItemAction()
    object GoToProgramClickAction : ShareMenuItemAction()
}
