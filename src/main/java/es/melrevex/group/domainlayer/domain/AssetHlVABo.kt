/*
 * Holds one asset's dates, title, theme, links and its audio, video and thumbnail lists as an
 * immutable value; every field may be null.
 */
package es.melrevex.group.domainlayer.domain

data class AssetHlVABo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val theme: ThemeBo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val assetType: String?,
    val audios: List<AssetMediaBo>?,
    val videos: List<AssetMediaBo>?,
    val thumbs: List<AssetMediaBo>?,
    val audtype: List<ThemeBo>?

    )
