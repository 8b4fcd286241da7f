/*
 * Wraps a quiniela item with its current and total round, which Gson reads as strings from the
 * snake_case JSON keys.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class QuinielaDto(
    val quiniela: QuinielaItemDto?,
    @SerializedName("currect_round")
    val currentRound: String?,
    @SerializedName("total_round")
    val totalRound: String?
)
