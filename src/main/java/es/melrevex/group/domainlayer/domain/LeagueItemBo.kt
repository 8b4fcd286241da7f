/*
 * Describes one league with nullable text fields and a phases list that cannot be null.
 */
package es.melrevex.group.domainlayer.domain

data class LeagueItemBo(
    val id:String?,
    val name:String?,
    val currentRound:String?,
    val phases:List<LeaguePhasesBo>
)
