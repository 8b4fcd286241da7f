/*
 * Immutable record of one authored asset, linking thumb and media lists, authors and theme; only
 * id is non-null.
 */
package es.melrevex.group.datalayer.domain

data class AuthorAssetDto(
    val id: Int,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val thumb: List<AssetMediaDto>?,
    val media: List<CopeMediaDto>?,
    val authors: List<AuthorDto>?,
    val theme: ThemeDto?,
    val contentUrl: String?,
    val contentRssUrl: String?,
    val contentApiUrl: String?
)
