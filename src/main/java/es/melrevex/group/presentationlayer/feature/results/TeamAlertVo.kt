/*
 * Carries nine non-null String fields for one team, alertsAvailable and alerts included.
 */
package es.melrevex.group.presentationlayer.feature.results

data class TeamAlertVo(val id: String, val nameShow: String, val fullName: String, val value: String, val value2: String, val typen: String, val alertsAvailable: String, val alerts: String, val shield: String) {
}
