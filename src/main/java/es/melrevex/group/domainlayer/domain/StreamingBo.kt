/*
 * Immutable value describing a streaming source with per-platform URLs, including Windows Media,
 * plus a content API URL and an image.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Unlike StationStreamBo, type is a plain String here.
 */
data class StreamingBo(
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
    val type: String?,
    val image: String?
)
