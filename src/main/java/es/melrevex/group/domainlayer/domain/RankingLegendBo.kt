/*
 * Pairs an optional group name with its list of legend items.
 */
package es.melrevex.group.domainlayer.domain

data class RankingLegendBo(
    val group: String?,
    val legend: List<LegendItemBo>?
)
