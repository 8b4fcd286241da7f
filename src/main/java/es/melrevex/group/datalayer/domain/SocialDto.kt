/*
 * Holds one social link: a nullable numeric id, a title and a url.
 */
package es.melrevex.group.datalayer.domain

data class SocialDto(
    val id: Int?,
    val title: String?,
    val url: String?
)
