/*
 * Describes one menu option with its link lists and nests submenu options recursively to form a
 * tree.
 */
package es.melrevex.group.datalayer.domain

data class MenuoptionDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val links: List<OptionDto>?,
    val linksta: List<OptionDto>?,
    val linkstb: List<OptionDto>?,
    val linkstc: List<OptionDto>?,
    val option: OptionDto?,
    val publicationDate: String?,
    val submenuoptions: List<MenuoptionDto?>?,
    val txtlinksta: String?,
    val type: TypeDto?
)
