/*
 * Holds a required Int id with an optional title and url.
 */
package es.melrevex.group.datalayer.domain

data class AuthorSocialNetworksDetailsDto(
    val id: Int,
    val title: String?,
    val url: String?
)
