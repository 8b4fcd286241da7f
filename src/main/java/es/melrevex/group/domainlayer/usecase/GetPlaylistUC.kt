/*
 * Returns the PlaylistBo list from PlaylistRepository.getPlaylist and needs no input.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.repository.PlaylistRepository

/**
 * Unlike the Koin-injected use cases, this one receives its repository through the constructor.
 */
class GetPlaylistUC(private val repository: PlaylistRepository) : UseCase<List<PlaylistBo>, UseCase.None>() {

    override suspend fun run(params: None) = repository.getPlaylist()
}
