/*
 * Holds a nullable list of MediaXDto items plus a nullable next string.
 */
package es.melrevex.group.datalayer.domain

data class AuthorVideosDto(
    val items: List<MediaXDto>?,
    val next: String?
)
