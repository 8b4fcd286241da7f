/*
 * Pairs an html string with id, dates, type and title, all nullable.
 */
package es.melrevex.group.domainlayer.domain

data class HtmlCopeBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val html: String?
)
