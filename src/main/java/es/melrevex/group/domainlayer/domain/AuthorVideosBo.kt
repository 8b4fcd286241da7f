/*
 * Same shape as the news holder, but its items are MediaXBo entries.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorVideosBo(
        val items: List<MediaXBo>?,
        val next: String?
)
