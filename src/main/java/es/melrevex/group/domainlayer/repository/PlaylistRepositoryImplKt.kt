@file:JvmName("PlaylistRepositoryImplKt")

package es.melrevex.group.domainlayer.repository

import es.melrevex.group.datalayer.database.PlaylistEntity
import es.melrevex.group.domainlayer.domain.PlaylistBo

/**
 * Field-by-field copy in constructor order; if a field is added or reordered in either class, both
 * mappers must change together.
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
