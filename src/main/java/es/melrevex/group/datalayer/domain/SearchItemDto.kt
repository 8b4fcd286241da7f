/*
 * Holds one search hit: ids, dates, links, text fields, authors, media, theme and tags, all
 * nullable so any absent value stays null.
 */
package es.melrevex.group.datalayer.domain

data class SearchItemDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socials: SocialsDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val name: String?,
    val authors: List<AuthorDto>?,
    val shortTitle: String?,
    val lead: String?,
    val allowDownload: Boolean?,
    val media: MediaContainerDTO?,
    val theme: ThemeDto?,
    val podcastURL: String?,
    val tags: List<ThemeDto>?
)
