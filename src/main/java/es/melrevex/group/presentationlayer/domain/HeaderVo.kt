/*
 * Holds a header's title, dates, icon, menu options and links as nullable fields; links use
 * LinkVo.
 */
package es.melrevex.group.presentationlayer.domain

data class HeaderVo(
    val contentUrl: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val menuoptions: List<MenuoptionVo>?,
    val publicationDate: String?,
    val title: String?,
    val type: String?,
    val icon: String?,
    val links: List<LinkVo>?,
)
