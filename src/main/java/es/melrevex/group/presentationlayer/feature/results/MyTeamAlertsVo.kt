/*
 * Holds TeamAlertVo entries in a list that, unlike its neighbours here, cannot be null.
 */
package es.melrevex.group.presentationlayer.feature.results

data class MyTeamAlertsVo(
    val teams: List<TeamAlertVo>
)
