/*
 * Holds an asset highlight's dates, title, theme, content URLs and its audio, video and thumbnail
 * media lists, and passes its id, the fixed kind "asset" and the title to BaseHighlightVo.
 */
package es.melrevex.group.presentationlayer.domain

data class AssetHlVAVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val theme: ThemeVo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val assetType: String?,
    val audios: MutableList<AssetMediaVo>?,
    val videos: MutableList<AssetMediaVo>?,
    val thumbs: MutableList<AssetMediaVo>?,
    val audtype: MutableList<ThemeVo>?
) : BaseHighlightVo(id, "asset", title)
