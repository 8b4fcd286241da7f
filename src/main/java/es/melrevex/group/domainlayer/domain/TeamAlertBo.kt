/*
 * Holds one team's names, values and alert settings, every field a required non-null string.
 */
package es.melrevex.group.domainlayer.domain

data class TeamAlertBo(
    val id: String,
    val nameShow: String,
    val fullName: String,
    val value: String,
    val value2: String,
    val typen: String,
    val alertsAvailable: String,
    val alerts: String,
    val shield: String
)
