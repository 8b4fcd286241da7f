/*
 * Holds a round's lines, revenue, jackpot and total bets, plus winners and rewards fields for
 * suffixes 15 down to 10. Everything except lines is a nullable string.
 */
package es.melrevex.group.domainlayer.domain

data class QuinielaItemBo(
    val lines: List<QuinielaLineBo>?,
    val round: String?,
    val revenue: String?,
    val jackpot: String?,
    val totalBets: String?,
    val winners15: String?,
    val winners14: String?,
    val winners13: String?,
    val winners12: String?,
    val winners11: String?,
    val winners10: String?,
    val rewards15: String?,
    val rewards14: String?,
    val rewards13: String?,
    val rewards12: String?,
    val rewards11: String?,
    val rewards10: String?
)
