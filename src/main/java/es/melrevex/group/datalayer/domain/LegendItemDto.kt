/*
 * Pairs a nullable integer position with a nullable title; either may be absent.
 */
package es.melrevex.group.datalayer.domain

data class LegendItemDto(
    val pos: Int?,
    val title: String?
)
