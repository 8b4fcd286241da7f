/*
 * A PageBo for menus that overrides its nullable id and type; menu entries sit in menuoptions.
 */
package es.melrevex.group.domainlayer.domain

data class MenuBo(
        override val id: Int?,
        val lastModifiedDate: String?,
        val menuoptions: List<MenuoptionBo>?,
        val publicationDate: String?,
        val title: String?,
        override val type: String?
) : PageBo()
