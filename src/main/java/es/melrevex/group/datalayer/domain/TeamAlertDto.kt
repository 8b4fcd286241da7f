/*
 * Holds one team's alert settings as String properties declared non-null, with alerts_available
 * mapped to alertsAvailable through SerializedName.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class TeamAlertDto(
    val id: String,
    val nameShow: String,
    val fullName: String,
    val value: String,
    val value2: String,
    val typen: String,
    @SerializedName("alerts_available")
    val alertsAvailable: String,
    val alerts: String,
    val shield: String
)
