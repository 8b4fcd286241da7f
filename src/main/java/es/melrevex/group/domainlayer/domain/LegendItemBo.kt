/*
 * Pairs a nullable integer position with a nullable title for one legend entry.
 */
package es.melrevex.group.domainlayer.domain

data class LegendItemBo(
    val pos:Int?,
    val title:String?
)
