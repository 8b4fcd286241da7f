/*
 * Holds one streaming news item: its dates, name, per-platform URLs, slug, image and TypeVo type,
 * and any of these may be null.
 */
package es.melrevex.group.presentationlayer.domain

data class StreamingNewsVo(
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
    val contentApiUrl: String?,
    val image: String?,
    val type: TypeVo?
)
