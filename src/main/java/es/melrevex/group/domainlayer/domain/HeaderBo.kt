/*
 * Holds one header record as an immutable value with nested MenuoptionBo and LinkBo lists, every
 * property nullable.
 */
package es.melrevex.group.domainlayer.domain

data class HeaderBo(
    val contentUrl: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val menuoptions: List<MenuoptionBo>?,
    val publicationDate: String?,
    val title: String?,
    val type: String?,
    val icon: String?,
    val links: List<LinkBo>?
)
