/*
 * Implements the playlist contract by delegating each operation to its own data source. Ids are
 * sent as a map with the key "id" and a string value, for example 42 becomes "42". Business
 * objects and PlaylistEntity rows are converted by the two mappers at the end of the file. Every
 * method here returns Either.Right, and no Left is built in this class.
 */
package es.melrevex.group.domainlayer.repository

import es.melrevex.group.datalayer.database.PlaylistEntity
import es.melrevex.group.datalayer.datasource.DeleteMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.InsertMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.IsMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.PlaylistDataSource
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PlaylistBo

class PlaylistRepositoryImpl(
  private val isMediaOnPlaylistDataSource: IsMediaOnPlaylistDataSource,
  private val insertMediaOnPlaylistDataSource: InsertMediaOnPlaylistDataSource,
  private val deleteMediaOnPlaylistDataSource: DeleteMediaOnPlaylistDataSource,
  private val playlistDataSource: PlaylistDataSource
) : PlaylistRepository {

  override fun isMediaOnPlaylist(id: Int): Either<FailureBo, Boolean> {
    return Either.Right(isMediaOnPlaylistDataSource.request(mapOf("id" to id.toString())))
  }

  override fun insertMediaOnPlaylist(playlist: PlaylistBo): Either<FailureBo, Unit> {
    // The data source's return value is ignored, and success is reported unconditionally.
    insertMediaOnPlaylistDataSource.request(playlist.toEntity())
    return Either.Right(Unit)
  }

  override fun deleteMediaOnPlaylist(id: Int): Either<FailureBo, Unit> {
    // This also reports success whatever the data source did, including when the id was not
    // present.
    deleteMediaOnPlaylistDataSource.request(mapOf("id" to id.toString()))
    return Either.Right(Unit)
  }

  override fun getPlaylist(): Either<FailureBo, List<PlaylistBo>> {
    // Each entity returned is converted to a PlaylistBo, and an empty source gives an empty list.
    return Either.Right(playlistDataSource.request().map { it.toBo() })
  }
}

/**
 * Fields are passed by position in the constructor's order. Reordering or adding a field requires
 * this mapper and toBo to stay in step.
 */
internal fun PlaylistBo.toEntity(): PlaylistEntity {
  return PlaylistEntity(
    id,
    title,
    subtitle,
    duration,
    type,
    urlWeb,
    urlApiWeb,
    urlFile,
    addedTime
  )
}

/**
 * This is the exact inverse of toEntity, using the same nine fields in the same order.
 */
internal fun PlaylistEntity.toBo(): PlaylistBo {
  return PlaylistBo(
    id,
    title,
    subtitle,
    duration,
    type,
    urlWeb,
    urlApiWeb,
    urlFile,
    addedTime
  )
}
