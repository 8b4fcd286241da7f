/*
 * Holds a status string and a message string, both declared non-nullable, unlike the other DTOs
 * here.
 */
package es.melrevex.group.datalayer.domain

data class ChangeTeamAlertsResponseDto(
    val status: String,
    val message: String
)
