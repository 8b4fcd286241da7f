/*
 * Groups parsed leagues into national and international lists, either possibly null.
 */
package es.melrevex.group.datalayer.domain

data class LeaguesDto(
    val national: List<LeagueItemDto>?,
    val international: List<LeagueItemDto>?
)
