/*
 * Holds one streaming entry's identity, dates, per-platform URLs, content API address, slug, type
 * and image. Every field is nullable, so an entry with only some of these values can still be
 * built, and dates stay as unparsed strings.
 */
package es.melrevex.group.domainlayer.domain

data class StreamingNewsBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val name: String?,
    val url_ios: String?,
    val url_web: String?,
    val url_android: String?,
    val url_windows_media: String?,
    val url_config: String?,
    val url_streaming: String?,
    val contentApiUrl: String?,
    val slugId: String?,
    val type: TypeBo?,
    val image: String?
)
