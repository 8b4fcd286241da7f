/*
 * Pairs a list of TypesAlertsVo with one ConfigAlertsVo.
 */
package es.melrevex.group.presentationlayer.feature.results

data class SelectedTeamAlertsVo(val typesAlerts: List<TypesAlertsVo>, val configAlerts: ConfigAlertsVo)
