/*
 * Immutable value holder for a nested media entry, itself holding a list of MediaDto.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every field defaults to null, so MediaXDto() is valid and callers name only what they set;
 * authors is star-projected, so its elements read as Any?.
 */
data class MediaXDto(
    val footer: String? = null,
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val media: List<MediaDto>? = null,
    val authors: List<*>? = null,
    val publicationDate: String? = null,
    val theme: ThemeDto? = null,
    val title: String? = null,
    val type: String? = null,
    val contentApiUrl: String? = null,
    val contentUrl: String? = null,
    val lead: String? = null,
    val socials: SocialsDto? = null
)
