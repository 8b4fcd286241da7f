/*
 * Describes a streaming entry with per-platform URLs, an API URL and an image.
 */
package es.melrevex.group.datalayer.domain

/**
 * Property names carry snake_case directly, unlike StationStreamDto's annotated fields.
 */
data class StreamingDto(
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
    val slugId: String?,
    val type: TypeDto?,
    val contentApiUrl: String?,
    val image: String?
)
