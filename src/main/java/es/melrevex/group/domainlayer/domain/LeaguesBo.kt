/*
 * Splits leagues into national and international lists, either of which may be null.
 */
package es.melrevex.group.domainlayer.domain

data class LeaguesBo(
    val national:List<LeagueItemBo>?,
    val international:List<LeagueItemBo>?
)
