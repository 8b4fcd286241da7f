/*
 * Builds the share menu for one media item and toggles its playlist membership, both through a
 * ShareMenuBridge taken lazily from the base view model's domain bridge. The public getItems asks
 * the bridge whether the item is on the playlist. In the callback it picks a menu list by program
 * flag and type and publishes it on state. insertOrDeleteMedia asks the same question again when
 * tapped and then deletes or inserts, so the action follows the playlist at that moment, not when
 * the menu was built.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.feature.share_menu.ShareMenuVo
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItemType
import es.melrevex.group.presentationlayer.feature.share_menu.view.state.ShareMenuState
import es.melrevex.group.presentationlayer.utils.MediaUtils

import java.util.Date

class ShareMenuViewModel : BaseMvvmViewModel<ShareMenuBridge, ShareMenuState>() {

    private val _state = MutableLiveData<ShareMenuState>()
    val state: LiveData<ShareMenuState> get() = _state

    /**
     * State changes only inside the bridge callback, so observers see the menu after the playlist
     * lookup answers, not when this call returns.
     */
    fun getItems(data: ShareMenuVo) {
        shareMenuBridge.requestIsMediaOnPlaylist(this, data.id) { isOnPlaylist ->
            getItems(data, isOnPlaylist)
        }
    }

    /**
     * Both variants use the PLAYLIST type; only the icon and label tell delete from add.
     */
    private fun getItems(data: ShareMenuVo, isOnPlaylist: Boolean) {
        val playlistItem = if (isOnPlaylist) {
            ShareMenuItem.Item(R.drawable.ic_playlist_delete, R.string.btn_playlist_delete, ShareMenuItemType.PLAYLIST)
        } else {
            ShareMenuItem.Item(R.drawable.ic_playlist_add, R.string.btn_playlist_add, ShareMenuItemType.PLAYLIST)
        }
        val list = if (!data.isProgram) {
            // Only these app flavors offer the playlist action; this build is "cadena100Google"
            if (listOf("tiempojuegoGoogle", "tiempojuegoHuawei", "copeGoogle", "copeHuawei").contains("cadena100Google")) {
                listOf(
                    ShareMenuItem.Header(data.title, data.subtitle, data.duration),
                    playlistItem,
                    ShareMenuItem.Item(R.drawable.ic_download,
                        if (MediaUtils.Type.getMediaType(data.type) == MediaUtils.Type.VIDEO) R.string.btn_download_video else R.string.btn_download_audio,
                        ShareMenuItemType.DOWNLOAD
                    ),
                    ShareMenuItem.Item(R.drawable.ic_share_blue, R.string.btn_share, ShareMenuItemType.SHARE)
                )
            } else {
                listOf(
                    ShareMenuItem.Header(data.title, data.subtitle, data.duration),
                    ShareMenuItem.Item(R.drawable.ic_download,
                        if (MediaUtils.Type.getMediaType(data.type) == MediaUtils.Type.VIDEO) R.string.btn_download_video else R.string.btn_download_audio,
                        ShareMenuItemType.DOWNLOAD
                    ),
                    ShareMenuItem.Item(R.drawable.ic_share_blue, R.string.btn_share, ShareMenuItemType.SHARE)
                )
            }
        } else {
            // Programs get a go-to-program entry unless their type is exactly "station-streaming",
            // in which case the menu holds only the header and share.
            if (data.type != "station-streaming") {
                listOf(
                    ShareMenuItem.Header(data.title, data.subtitle, data.duration),
                    ShareMenuItem.Item(R.drawable.ic_menu_programming, R.string.share_go_to_program, ShareMenuItemType.PROGRAM),
                    ShareMenuItem.Item(R.drawable.ic_share_blue, R.string.btn_share, ShareMenuItemType.SHARE)
                )
            } else {
                listOf(
                    ShareMenuItem.Header(data.title, data.subtitle, data.duration),
                    ShareMenuItem.Item(R.drawable.ic_share_blue, R.string.btn_share, ShareMenuItemType.SHARE)
                )
            }
        }
        // Each call replaces the whole list; LiveData value assignment must happen on the main
        // thread, so the bridge callback is expected to run there.
        _state.value = ShareMenuState(list)
    }

    fun insertOrDeleteMedia(data: ShareMenuVo, currentDate: Date, onResult: () -> Unit) {
        shareMenuBridge.requestIsMediaOnPlaylist(this, data.id) { isOnPlaylist ->
            if (isOnPlaylist) {
                // onResult is handed to the bridge and not called here, so it runs only when the
                // bridge invokes it.
                shareMenuBridge.deleteMediaOnPlaylist(this, data.id, onResult)
            } else {
                shareMenuBridge.insertMediaOnPlaylist(this, data.toBo(currentDate), onResult)
            }
        }
    }

    override fun getDomainLayerBridgeId() = "shareMenuBridge"

    /**
     * Resolved on first use; the cast throws if the base class's bridge is not a ShareMenuBridge.
     */
    private val shareMenuBridge: ShareMenuBridge by lazy {
        domainLayerBridge as ShareMenuBridge
    }
}

/**
 * Copies the value object's fields into a PlaylistBo in constructor order and stamps it with the
 * given date.
 */
internal fun ShareMenuVo.toBo(currentDate: Date) = PlaylistBo(id, title, subtitle, duration, type, urlWeb, urlApiWeb, urlFile, currentDate)
