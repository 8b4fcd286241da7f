/*
 * Holds an authored asset's dates, title, thumbnails, media, authors, theme and content links as
 * an immutable value.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorAssetBo(
    val id: Int,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val thumb: List<AssetMediaBo>?,
    val media:  List<CopeMediaBo>?,
    val authors:  List<AuthorBo>?,
    val theme: ThemeBo?,
    val contentUrl:  String?,
    val contentRssUrl:   String?,
    val contentApiUrl:   String?
    )
