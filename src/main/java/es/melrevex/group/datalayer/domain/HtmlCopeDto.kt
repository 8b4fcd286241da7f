/*
 * Keeps item metadata plus raw markup in the nullable html string.
 */
package es.melrevex.group.datalayer.domain

data class HtmlCopeDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val html: String?
)
