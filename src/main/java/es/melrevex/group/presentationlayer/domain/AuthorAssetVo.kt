/*
 * Holds one asset tied to authors: a required id plus nullable dates, title, theme, thumbnails,
 * media, author list and content URLs.
 */
package es.melrevex.group.presentationlayer.domain

data class AuthorAssetVo(
    val id: Int,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val thumb: List<AssetMediaVo>?,
    val media: List<CopeMediaVo>?,
    val authors: List<AuthorVo>?,
    val theme: ThemeVo?,
    val contentUrl: String?,
    val contentRssUrl: String?,
    val contentApiUrl: String?
)
