/*
 * Holds one menu's data, all nullable, with its options as MenuoptionDto entries.
 */
package es.melrevex.group.datalayer.domain

data class MenuDto(
    val id: Int?,
    val lastModifiedDate : String?,
    val menuoptions : List<MenuoptionDto>?,
    val publicationDate : String?,
    val title : String?,
    val type : String?
)
