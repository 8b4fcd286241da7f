/*
 * Holds a status and a message as two plain strings.
 */
package es.melrevex.group.domainlayer.usecase

data class ChangeTeamAlertsResponseBo(
    val status: String,
    val message: String
)
