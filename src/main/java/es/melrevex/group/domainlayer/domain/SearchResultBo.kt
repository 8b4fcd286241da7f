/*
 * Holds one page of search results as a PageBo, with every field nullable.
 */
package es.melrevex.group.domainlayer.domain

data class SearchResultBo(
    override val id: Int?,
    override val type: String?,
    val items: List<SearchItemBo>?,
    val total: Int?,
    val next: String?,
    val adsUID: String?
) : PageBo()
