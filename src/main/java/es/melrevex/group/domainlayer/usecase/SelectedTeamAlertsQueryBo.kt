/*
 * Groups three strings, value, token and alerts, into one immutable query object.
 */
package es.melrevex.group.domainlayer.usecase

data class SelectedTeamAlertsQueryBo(
    val value: String,
    val token: String,
    val alerts: String
)
