/*
 * Value type for one match line, pairing two teams with their scores, aliases, schedule, link and
 * result.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Scores stay nullable text here rather than numbers.
 */
data class QuinielaLineBo(
    val leagueId: String?,
    val matchId: String?,
    val team1Name: String?,
    val team2Name: String?,
    val team1Score: String?,
    val team2Score: String?,
    val schedule: String?,
    val scheduleFormat: String?,
    val team1Alias: String?,
    val team2Alias: String?,
    val url: String?,
    val result: String?
)
