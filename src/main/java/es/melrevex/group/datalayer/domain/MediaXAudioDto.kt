/*
 * Immutable value holder for an audio item, grouping socials, authors, theme and nested MediaXDto
 * entries.
 */
package es.melrevex.group.datalayer.domain

/**
 * All fourteen fields are required arguments; media elements are non-null, unlike the lists in
 * MediaInfoDto.
 */
data class MediaXAudioDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socials: SocialsDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val lead: String?,
    val footer: String?,
    val allowDownload: Boolean?,
    val media: List<MediaXDto>?,
    val authors: List<AuthorDto>?,
    val theme: ThemeDto?
)
