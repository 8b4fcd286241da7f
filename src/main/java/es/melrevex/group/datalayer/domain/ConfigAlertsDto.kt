/*
 * Holds alert settings; Gson reads alertsAvailable from the alerts_available key.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class ConfigAlertsDto(
    @SerializedName(value = "alerts_available")
    val alertsAvailable: String,
    val desc: String,
    val alerts : String
)
