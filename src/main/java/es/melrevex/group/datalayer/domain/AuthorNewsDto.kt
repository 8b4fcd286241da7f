/*
 * Pairs a nullable list of ItemDto entries with a next string that, unlike items, is declared
 * non-nullable.
 */
package es.melrevex.group.datalayer.domain

data class AuthorNewsDto(
    val items: List<ItemDto>?,
    val next: String
)
