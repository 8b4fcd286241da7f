/*
 * Holds a menu's metadata and options; every field is nullable with no default, so each must be
 * passed explicitly.
 */
package es.melrevex.group.presentationlayer.domain

data class MenuVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val menuoptions: List<MenuoptionVo>?,
    val publicationDate: String?,
    val title: String?,
    val type: String?
)
