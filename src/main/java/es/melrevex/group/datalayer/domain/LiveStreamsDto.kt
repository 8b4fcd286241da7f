/*
 * Splits live entries into those airing now and those coming next; either list may be null.
 */
package es.melrevex.group.datalayer.domain

data class LiveStreamsDto(
    val onTheAir: List<LiveItemDto>?,
    val next: List<LiveItemDto>?
)
