/*
 * Alert configuration holding three non-null strings, all required at construction.
 */
package es.melrevex.group.domainlayer.domain

data class ConfigAlertsBo(
    val alertsAvailable: String,
    val desc: String,
    val alerts: String
)
