/*
 * Forwards a playlist request to GetPlaylistUC with no parameters, unwraps the Either result and
 * passes only the success list to the caller's callback.
 */
package es.melrevex.group.domainlayer.feature.playlist

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import kotlinx.coroutines.CoroutineScope

class PlaylistBridgeImpl(private val playlistUC: GetPlaylistUC) : PlaylistBridge {

    override fun requestPlaylist(
        scope: CoroutineScope,
        onResult: (result: List<PlaylistBo>) -> Unit
    ) {
        // The failure branch throws IllegalStateException instead of calling onResult, so the
        // caller is notified only on success.
        playlistUC(scope, UseCase.None) { result ->
            result.either(
                { throw IllegalStateException("This can not happens") },
                { track -> onResult(track) }
            )
        }
    }
}
