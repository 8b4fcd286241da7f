/*
 * Describes a featured media entry; file is declared non-null, while thumb and type may be null.
 */
package es.melrevex.group.datalayer.domain

data class MediaFeaturedDto(
    val thumb: String?,
    val file: String,
    val type: String?
)
