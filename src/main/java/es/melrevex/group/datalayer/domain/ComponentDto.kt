/*
 * Carries one content component with its artists, items, links, HTML blocks, dates, dividers and
 * type, all nullable.
 */
package es.melrevex.group.datalayer.domain

/**
 * Data class equality and copy cover all fifteen properties, so callers must null-check each
 * before use.
 */
data class ComponentDto(
    val ads: String?,
    val artistGroups: List<ArtistDto>?,
    val artists: List<ArtistDto>?,
    val endDivider: Boolean?,
    val id: Int?,
    val items: List<ItemDto>?,
    val lastModifiedDate: String?,
    val link: String?,
    val links: List<LinkDto>?,
    val htmls: List<HtmlCopeDto>?,
    val name: String?,
    val publicationDate: String?,
    val title: String?,
    val titleDivider: Boolean?,
    val type: TypeDto?
)
