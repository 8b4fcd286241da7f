/*
 * Holds the author's news items together with a next string; both may be null.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorNewsBo(
        val items: List<ItemBo>?,
        val next: String?
)
