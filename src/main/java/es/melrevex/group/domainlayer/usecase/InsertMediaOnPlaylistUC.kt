/*
 * Adds the media described by a PlaylistBo to a playlist, yielding Unit on success or a FailureBo.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.repository.PlaylistRepository

/**
 * The repository comes in through the constructor, not through Koin injection.
 */
class InsertMediaOnPlaylistUC(
    private val repository: PlaylistRepository
) : UseCase<Unit, PlaylistBo>() {
    override suspend fun run(params: PlaylistBo): Either<FailureBo, Unit> = repository.insertMediaOnPlaylist(params)

}
