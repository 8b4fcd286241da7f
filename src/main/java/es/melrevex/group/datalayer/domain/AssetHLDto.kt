/*
 * Holds one asset record whose fields are all nullable; thumb, media and image share one element
 * type, while theme and audiotype share another.
 */
package es.melrevex.group.datalayer.domain

data class AssetHLDto (
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val shortTitle: String?,
    val lead: String?,
    val footer: String?,
    val thumb: List<AssetMediaDto>?,
    val media: List<AssetMediaDto>?,
    val image: List<AssetMediaDto>?,
    val theme: ThemeDto?,
    val audiotype: List<ThemeDto>?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val contentRssUrl: String?
)
