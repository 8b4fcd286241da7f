/*
 * Holds three text values for the results alerts configuration.
 */
package es.melrevex.group.presentationlayer.feature.results

data class ConfigAlertsVo(
    val alertsAvailable: String,
    val desc: String,
    val alerts: String
)
