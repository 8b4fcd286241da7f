/*
 * Describes one league phase, keeping round and team counts as nullable strings rather than
 * numbers.
 */
package es.melrevex.group.domainlayer.domain

data class LeaguePhasesBo(
    val id:String?,
    val group:String?,
    val type:String?,
    val extraName:String?,
    val currentRound:String?,
    val totalRounds:String?,
    val totalTeams:String?,
    val rounds:List<RoundBo>?
)
