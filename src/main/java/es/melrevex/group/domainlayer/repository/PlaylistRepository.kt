/*
 * Declares local playlist operations keyed by an Int media id. Each returns an Either with a
 * FailureBo or the result.
 */
package es.melrevex.group.domainlayer.repository

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PlaylistBo

interface PlaylistRepository {

  /**
   * Right(true) means the id is present.
   */
  fun isMediaOnPlaylist(id: Int): Either<FailureBo, Boolean>

  fun insertMediaOnPlaylist(playlist: PlaylistBo): Either<FailureBo, Unit>

  fun deleteMediaOnPlaylist(id: Int):  Either<FailureBo, Unit>

  fun getPlaylist(): Either<FailureBo, List<PlaylistBo>>

}
