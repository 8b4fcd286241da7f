/*
 * Immutable value holder for a media item whose nested entries are lists of MediaXDto.
 */
package es.melrevex.group.datalayer.domain

/**
 * With no defaults, callers must pass all eleven fields, though any may be null; media and
 * trackMedia may also contain null elements.
 */
data class MediaInfoDto(
    val id: Int?,
    val title: String?,
    val type: String?,
    val author: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val media: List<MediaXDto?>?,
    val trackMedia: List<MediaXDto?>?,
    val performer: List<ArtistDto>?,
    val publicationDate: String?,
    val lastModifiedDate: String?
)
