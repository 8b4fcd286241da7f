/*
 * Couples optional NetworksBo data with a title and url, all nullable.
 */
package es.melrevex.group.domainlayer.domain

data class SocialsBo(
    val networks: NetworksBo?,
    val title: String?,
    val url: String?
)
