/*
 * Immutable value that holds an author's summary fields, each nullable, so a missing source value
 * stays null.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorBo(
        val contentApiUrl: String?,
        val contentUrl: String?,
        val icon: String?,
        val id: Int?,
        val lastModifiedDate: String?,
        val name: String?,
        val publicationDate: String?,
        val type: String?
)
