/*
 * Holds one playlist entry; id and addedTime are non-null, so every entry must be built with both.
 */
package es.melrevex.group.domainlayer.domain

import java.util.Date

data class PlaylistBo(
        val id: Int,
        val title: String?,
        val subtitle: String?,
        val duration: String?,
        val type: String?,
        val urlWeb: String?,
        val urlApiWeb : String?,
        val urlFile: String?,
        val addedTime: Date
)
