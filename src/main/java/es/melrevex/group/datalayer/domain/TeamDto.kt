/*
 * Holds one team's standings row as read by Gson, with every value, even counts like wins and
 * points, kept as a nullable string.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class TeamDto(
    val id : String?,
    val group: String?,
    @SerializedName("group_name")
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
