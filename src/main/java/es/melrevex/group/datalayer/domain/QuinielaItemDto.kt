/*
 * Holds one quiniela round as read by Gson. It carries the round's match lines, its label, its
 * money figures, and a winner and reward count for each hit level from 10 to 15.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class QuinielaItemDto (
    val lines: List<QuinielaLineDto>?,
    val round: String?,
    val revenue: String?,
    val jackpot: String?,
    @SerializedName("total_bets")
    val totalBets: String?,

    @SerializedName("15_winners")
    val winners15: String?,
    @SerializedName("14_winners")
    val winners14: String?,
    @SerializedName("13_winners")
    val winners13: String?,
    @SerializedName("12_winners")
    val winners12: String?,
    @SerializedName("11_winners")
    val winners11: String?,
    @SerializedName("10_winners")
    val winners10: String?,
    @SerializedName("15_rewards")
    val rewards15: String?,
    @SerializedName("14_rewards")
    val rewards14: String?,
    @SerializedName("13_rewards")
    val rewards13: String?,
    @SerializedName("12_rewards")
    val rewards12: String?,
    @SerializedName("11_rewards")
    val rewards11: String?,
    @SerializedName("10_rewards")
    val rewards10: String?,
)
