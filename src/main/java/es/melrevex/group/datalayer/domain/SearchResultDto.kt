/*
 * Groups a nullable list of SearchItemDto hits with type, total, next and adsUID.
 */
package es.melrevex.group.datalayer.domain

data class SearchResultDto(
    val type: String?,
    val items: List<SearchItemDto>?,
    val total: Int?,
    val next: String?,
    val adsUID: String?
)
