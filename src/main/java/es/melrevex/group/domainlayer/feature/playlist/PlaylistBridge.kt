/*
 * Declares a playlist request that runs in a caller-given scope and hands back only a list of
 * PlaylistBo, with no failure branch.
 */
package es.melrevex.group.domainlayer.feature.playlist

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.domain.PlaylistBo
import kotlinx.coroutines.CoroutineScope

interface PlaylistBridge : BaseDomainLayerBridge {
    fun requestPlaylist(
        scope: CoroutineScope,
        onResult: (result: List<PlaylistBo>) -> Unit
    )
}
