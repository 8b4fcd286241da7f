/*
 * Implements the share menu playlist operations by passing each request, along with the caller's
 * coroutine scope, to its own use case and turning the Either result into a callback. Membership
 * checks pass on only the Boolean answer. Insert and delete report completion without saying
 * whether they worked.
 */
package es.melrevex.group.domainlayer.feature.share_menu

import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.usecase.DeleteMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import kotlinx.coroutines.CoroutineScope

class ShareMenuBridgeImpl(
    private val isMediaOnPlaylistUC: IsMediaOnPlaylistUC,
    private val insertMediaOnPlaylistUC: InsertMediaOnPlaylistUC,
    private val deleteMediaOnPlaylistUC: DeleteMediaOnPlaylistUC
) : ShareMenuBridge {
    /**
     * A Left result throws IllegalStateException from inside the use case callback, so onResult
     * only ever sees a successful answer.
     */
    override fun requestIsMediaOnPlaylist(scope: CoroutineScope, id: Int, onResult: (Boolean) -> Unit) {
        isMediaOnPlaylistUC.invoke(
            scope = scope,
            params = id,
            onResult = { result ->
                // A failure is not expected from this use case
                result.either(
                    fnL = { throw IllegalStateException("This can not happens") },
                    fnR = { onResult(it) }
                )
            }
        )
    }

    /**
     * Callers cannot tell a failed insert from a successful one, so to learn the real state they
     * must ask requestIsMediaOnPlaylist afterwards.
     */
    override fun insertMediaOnPlaylist(scope: CoroutineScope, media: PlaylistBo, onResult: () -> Unit) {
        insertMediaOnPlaylistUC.invoke(
            scope = scope,
            params = media,
            onResult = { result ->
                // The caller is notified the same way on failure and on success
                result.either(
                    fnL = { onResult() },
                    fnR = { onResult() }
                )
            }
        )
    }

    /**
     * The id alone selects which item to remove, and onResult carries no value, just as with
     * insert.
     */
    override fun deleteMediaOnPlaylist(scope: CoroutineScope, id: Int, onResult: () -> Unit) {
        deleteMediaOnPlaylistUC.invoke(
            scope = scope,
            params = id,
            onResult = { result ->
                // The caller is notified the same way on failure and on success
                result.either(
                    fnL = { onResult() },
                    fnR = { onResult() }
                )
            }
        )
    }
}
