/*
 * Pairs an optional title with an optional list of MediaXDto entries; either may be null.
 */
package es.melrevex.group.datalayer.domain

data class EntryDto (
    val title: String?,
    val items: List<MediaXDto>?,
)
