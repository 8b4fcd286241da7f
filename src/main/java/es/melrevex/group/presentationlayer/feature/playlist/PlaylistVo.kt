/*
 * Immutable row model for one playlist entry; only id and addedTime are non-null.
 */
package es.melrevex.group.presentationlayer.feature.playlist

import java.util.Date

data class PlaylistVo(
  val id: Int,
  val title: String?,
  val subtitle: String?,
  val duration: String?,
  val type: String?,
  val urlWeb: String?,
  val urlApiWeb: String?,
  val urlFile: String?,
  val addedTime: Date
)
