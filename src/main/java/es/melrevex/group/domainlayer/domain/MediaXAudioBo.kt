/*
 * Data holder with read-only properties for one audio content item; every field is nullable, and
 * its nested media entries are MediaXBo values.
 */
package es.melrevex.group.domainlayer.domain

data class MediaXAudioBo(
        val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val socials: SocialsBo?,
        val contentUrl: String?,
        val contentApiUrl: String?,
        val type: String?,
        val title: String?,
        val lead: String?,
        val footer: String?,
        val allowDownload: Boolean?,
        val media: List<MediaXBo>?,
        val authors: List<AuthorBo>?,
        val theme: ThemeBo?
)
