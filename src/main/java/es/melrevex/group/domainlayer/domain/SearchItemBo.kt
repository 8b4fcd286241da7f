/*
 * Value type for one search result with dates, titles, lead text, authors, media, theme, tags and
 * content links.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Every field is nullable and dates and URLs are plain strings, so callers must handle absent or
 * unparsed values.
 */
data class SearchItemBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socials: SocialsBo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val name: String?,
    val shortTitle: String?,
    val lead: String?,
    val allowDownload: Boolean?,
    val authors: List<AuthorBo>?,
    val mediaX: List<MediaXBo>?,
    val media: List<MediaBo>?,
    val theme: ThemeBo?,
    val podcastURL: String?,
    val tags: List<ThemeBo>?,
    val relatedTitle: String?
)
