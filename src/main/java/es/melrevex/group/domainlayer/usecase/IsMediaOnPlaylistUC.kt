/*
 * Checks whether the media identified by the given Int is on a playlist, yielding a Boolean or a
 * FailureBo.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.repository.PlaylistRepository

/**
 * Repository supplied by the constructor.
 */
class IsMediaOnPlaylistUC(
    private val repository: PlaylistRepository
) : UseCase<Boolean, Int>() {
    override suspend fun run(params: Int): Either<FailureBo, Boolean> = repository.isMediaOnPlaylist(params)

}
