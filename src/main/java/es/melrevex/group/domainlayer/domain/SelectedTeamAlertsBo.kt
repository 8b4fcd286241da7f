/*
 * Bundles a list of alert types with one alert configuration; neither is nullable.
 */
package es.melrevex.group.domainlayer.domain

data class SelectedTeamAlertsBo(
    val typesAlerts: List<TypesAlertsBo>,
    val configAlerts: ConfigAlertsBo
)
