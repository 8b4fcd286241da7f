/*
 * Holds an author's content URLs, icon, id, name, dates and type, with every field nullable.
 */
package es.melrevex.group.datalayer.domain

data class AuthorDto(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val icon: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val name: String?,
    val publicationDate: String?,
    val type: String?
)
