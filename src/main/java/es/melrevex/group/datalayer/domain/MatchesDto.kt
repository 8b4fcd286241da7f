/*
 * Wraps the list of matches read from the response's match key; the list itself may be null.
 */
package es.melrevex.group.datalayer.domain

data class MatchesDto(
    val match: List<MatchDto>?
)
