/*
 * Carries team alert entries in one list that cannot be null.
 */
package es.melrevex.group.datalayer.domain

data class MyTeamAlertsDto(
    val teams: List<TeamAlertDto>,
)
