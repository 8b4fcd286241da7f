/*
 * Describes one social link by id, title and url, all nullable.
 */
package es.melrevex.group.domainlayer.domain

data class SocialBo(
    val id: Int?,
    val title: String?,
    val url: String?
)
