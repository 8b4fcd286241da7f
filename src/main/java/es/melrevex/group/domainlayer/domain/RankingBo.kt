/*
 * Value type joining a team table with its ranking legends.
 */
package es.melrevex.group.domainlayer.domain

data class RankingBo(
    val table: List<TeamBo>?,
    val legends: List<RankingLegendBo>?
)
