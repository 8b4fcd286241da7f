/*
 * Deletes media from a playlist by passing the Int given to run unchanged to
 * PlaylistRepository.deleteMediaOnPlaylist and returning that call's Either as it is.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.repository.PlaylistRepository

class DeleteMediaOnPlaylistUC(private val repository: PlaylistRepository) : UseCase<Unit, Int>() {

    override suspend fun run(params: Int): Either<FailureBo, Unit> =
        repository.deleteMediaOnPlaylist(params)

}
