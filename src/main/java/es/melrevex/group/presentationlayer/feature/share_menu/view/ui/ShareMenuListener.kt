package es.melrevex.group.presentationlayer.feature.share_menu.view.ui

/**
 * Implemented by a screen that opens [ShareMenuFragment] as a child and lists playlist entries: it
 * hears when the menu added the media to the playlist or removed it.
 */
interface ShareMenuListener {
    /**
     * Called just before the menu closes itself.
     */
    fun onInsertOrDeleteMedia()
}
