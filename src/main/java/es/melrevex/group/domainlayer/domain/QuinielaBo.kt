/*
 * Holds one nullable QuinielaItemBo plus current and total round strings.
 */
package es.melrevex.group.domainlayer.domain

data class QuinielaBo(
    val quiniela: QuinielaItemBo?,
    val currentRound: String?,
    val totalRound: String?
)
