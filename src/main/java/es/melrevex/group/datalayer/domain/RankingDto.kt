/*
 * Pairs a ranking table of teams with its grouped legend entries.
 */
package es.melrevex.group.datalayer.domain

data class RankingDto(
    val table: List<TeamDto>?,
    val legends: List<RankingLegendDto>?
)
