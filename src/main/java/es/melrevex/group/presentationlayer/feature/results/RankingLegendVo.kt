/*
 * Pairs a group label with its legend items; either may be null.
 */
package es.melrevex.group.presentationlayer.feature.results

data class RankingLegendVo(
    val group: String?,
    val legend: List<LegendItemVo>?
)
