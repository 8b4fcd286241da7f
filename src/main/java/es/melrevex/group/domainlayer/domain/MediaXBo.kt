/*
 * Data holder with read-only properties for one media item; all fields are nullable, and media and
 * thumb are separate MediaBo lists.
 */
package es.melrevex.group.domainlayer.domain

data class MediaXBo(
        val footer: String?,
        val id: Int?,
        val lastModifiedDate: String?,
        val media: List<MediaBo>?,
        val authors: List<AuthorBo>?,
        val publicationDate: String?,
        val theme: ThemeBo?,
        val title: String?,
        val type: String?,
        val contentApiUrl: String?,
        val contentUrl: String?,
        val thumb: List<MediaBo>?
)
