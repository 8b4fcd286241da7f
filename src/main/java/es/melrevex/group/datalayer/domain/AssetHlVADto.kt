/*
 * Holds an asset record with all fields nullable, keeping its audios, videos and thumbs as
 * separate lists of one shared element type.
 */
package es.melrevex.group.datalayer.domain

data class AssetHlVADto (
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val theme: ThemeDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val assetType: String?,
    val audios: List<AssetMediaDto>?,
    val videos: List<AssetMediaDto>?,
    val thumbs: List<AssetMediaDto>?,
    val audtype: List<ThemeDto>?
)
