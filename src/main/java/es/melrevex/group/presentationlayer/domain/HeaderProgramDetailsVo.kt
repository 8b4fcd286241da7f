/*
 * Holds a program header's title, dates, icon, menu options and tab links as nullable fields, with
 * no behavior.
 */
package es.melrevex.group.presentationlayer.domain

data class HeaderProgramDetailsVo(
    val contentUrl: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val menuoptions: List<MenuoptionVo>?,
    val publicationDate: String?,
    val title: String?,
    val type: String?,
    val icon: String?,
    val links: List<TabsDetailsVo>?,
)
