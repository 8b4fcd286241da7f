package es.melrevex.group.datalayer.domain

/**
 * Holds one group label and its legend items; both may be null.
 */
data class RankingLegendDto(
    val group: String?,
    val legend: List<LegendItemDto>?
)
