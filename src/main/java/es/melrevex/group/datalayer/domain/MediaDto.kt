/*
 * Describes one media item, with duration and milliseconds held as strings rather than numbers.
 */
package es.melrevex.group.datalayer.domain

data class MediaDto(
    val id: Int?,
    val image: String?,
    val file: String?,
    val duration: String?,
    val milliseconds: String?,
    val preset: String?
)
