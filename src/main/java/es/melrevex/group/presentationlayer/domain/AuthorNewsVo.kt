/*
 * Holds a nullable list of ItemVo entries plus a nullable next value.
 */
package es.melrevex.group.presentationlayer.domain

data class AuthorNewsVo(
    val items: List<ItemVo>?,
    val next: String?
)
