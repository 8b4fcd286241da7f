/*
 * Describes a news asset: its dates, titles, credits, theme, API URL and three separate lists of
 * media entries.
 */
package es.melrevex.group.domainlayer.domain

/**
 * hideComments defaults to false and every other property defaults to null, so callers can set
 * only the fields they have.
 */
data class NewsAssetBo(
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val publicationDate: String? = null,
    val type: String? = null,
    val title: String? = null,
    val shortTitle: String? = null,
    val footer: String? = null,
    val author: String? = null,
    val source: String? = null,
    val hideComments: Boolean = false,
    val thumb: List<AssetMediaBo>? = null,
    val media: List<AssetMediaBo>? = null,
    val image: List<AssetMediaBo>? = null,
    val theme: ThemeBo? = null,
    val contentApiUrl: String? = null
)
