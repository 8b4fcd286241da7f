/*
 * Holds a table of TeamVo rows and the per-group legends, either possibly null.
 */
package es.melrevex.group.presentationlayer.feature.results

data class RankingVo(
    val table: List<TeamVo>?,
    val legends: List<RankingLegendVo>?
)
