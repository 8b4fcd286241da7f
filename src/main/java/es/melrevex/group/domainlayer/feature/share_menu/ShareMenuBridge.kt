/*
 * Declares playlist operations for a share menu: check whether a media id is present, add an item,
 * or remove one by id, each answering through a callback.
 */
package es.melrevex.group.domainlayer.feature.share_menu

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.domain.PlaylistBo
import kotlinx.coroutines.CoroutineScope

interface ShareMenuBridge : BaseDomainLayerBridge {
    fun requestIsMediaOnPlaylist(scope: CoroutineScope, id: Int, onResult: (Boolean) -> Unit)
    fun insertMediaOnPlaylist(scope: CoroutineScope, media: PlaylistBo, onResult: () -> Unit)
    fun deleteMediaOnPlaylist(scope: CoroutineScope, id: Int, onResult: () -> Unit)
}
