/*
 * Describes one news asset with dates, texts, three media lists and a theme; every field may be
 * null except one flag.
 */
package es.melrevex.group.datalayer.domain

data class NewsAssetDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val heading: String?,
    val shortTitle: String?,
    val footer: String?,
    val author: String?,
    val source: String?,
    val hideComments: Boolean,
    val thumb: List<AssetMediaDto>?,
    val image: List<AssetMediaDto>?,
    val media: List<AssetMediaDto>?,
    val theme: ThemeDto?,
    val contentApiUrl: String?,
)
