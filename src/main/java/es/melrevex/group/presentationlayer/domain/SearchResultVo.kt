/*
 * Plain holder for a typed, counted list of search items plus string metadata.
 */
package es.melrevex.group.presentationlayer.domain

data class SearchResultVo(
    val type: String?,
    val items: List<SearchItemVo>?,
    val total: Int?,
    val next: String?,
    val adsUID: String?
)
