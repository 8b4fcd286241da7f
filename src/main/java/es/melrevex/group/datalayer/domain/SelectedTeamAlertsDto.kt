/*
 * Pairs a non-null list of TypesAlertsDto with one ConfigAlertsDto, read from snake_case JSON keys
 * through Gson's SerializedName.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class SelectedTeamAlertsDto (
    @SerializedName("types_alerts") val typesAlerts: List<TypesAlertsDto>,
    @SerializedName("config_alerts") val configAlerts: ConfigAlertsDto
)
