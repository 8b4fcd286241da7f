/*
 * Holds one item's fields as an immutable data class, grouping plain strings with nested DTOs and
 * lists of them.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every property is nullable and has no default, so each constructor call must pass all of them,
 * null included, and a null list stays distinct from an empty one. The generated equals, hashCode
 * and copy cover every property.
 */
data class ItemAuthorDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val shortTitle: String?,
    val heading: String?,
    val image: ItemMediaDto?,
    val image2: String?,
    val image3: String?,
    val media: List<AssetMediaDto>?,
    val lead: String?,
    val signature: String?,
    val assetHL: List<AssetHLDto>?,
    val firstAsset: List<AssetHLDto>?,
    val taxonomiaMain: ThemeDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val contentRssUrl: String?,
    val host: String?,
    val hours: String?,
    val results: List<HtmlCopeDto>?,
    val golVisitante: List<GoalDto>?,
    val golLocal: List<GoalDto>?,
    val highlightsRelatedsNewsWithoutImg: List<SearchItemDto>?,
    val highlightsRelatedsWithoutImg: List<SearchItemDto>?,
    val highlightsRelatedsNews: List<SearchItemDto>?,
    val highlightsRelatedsWithImg: List<SearchItemDto>?
)
