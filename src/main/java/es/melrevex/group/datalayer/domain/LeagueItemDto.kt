/*
 * A league with id, name, current round (JSON key current_round) and phases.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class LeagueItemDto(
    val id: String?,
    val name: String?,
    @SerializedName("current_round")
    val currentRound: String?,
    val phases: List<LeaguePhasesDto>
)
