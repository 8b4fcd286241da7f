/*
 * Pairs a nullable audio item list with a required next string.
 */
package es.melrevex.group.datalayer.domain

data class AuthorAudiosDto(
    val items: List<MediaXAudioDto>?,
    val next: String
)
