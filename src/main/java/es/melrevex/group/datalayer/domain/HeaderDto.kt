/*
 * Holds nullable header fields; menuoptions and links are nullable lists, so callers must handle
 * null apart from empty.
 */
package es.melrevex.group.datalayer.domain

data class HeaderDto(
    val contentUrl:String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val menuoptions: List<MenuoptionDto>?,
    val publicationDate: String?,
    val title: String?,
    val type: String?,
    val icon: String?,
    val links: List<LinkDto>?
)
