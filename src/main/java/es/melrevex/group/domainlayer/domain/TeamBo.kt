/*
 * Holds one team's group, points, wins, draws, losses and position, each an optional string, so
 * numeric values come unparsed and may be missing.
 */
package es.melrevex.group.domainlayer.domain

data class TeamBo(
    val id: String?,
    val group: String?,
    val groupName: String?,
    val team: String?,
    val points: String?,
    val wins: String?,
    val draws: String?,
    val losses: String?,
    val gf: String?,
    val ga: String?,
    val avg: String?,
    val mark: String?,
    val pos: String?
)
