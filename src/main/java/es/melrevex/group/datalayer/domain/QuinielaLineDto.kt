/*
 * Describes one match line of a quiniela round as read by Gson.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class QuinielaLineDto (
    @SerializedName("league_id")
    val leagueId: String?,
    @SerializedName("id_match")
    val matchId: String?,
    @SerializedName("team1_name")
    val team1Name: String?,
    @SerializedName("team2_name")
    val team2Name: String?,
    val r1: String?,
    val r2: String?,
    val schedule: String?,
    @SerializedName("schedule_format")
    val scheduleFormat: String?,
    val basealias1: String?,
    val basealias2: String?,
    val url: String?,
    val result: String?
)
