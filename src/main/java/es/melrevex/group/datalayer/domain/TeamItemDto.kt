/*
 * Describes a team entry of a competition for Gson, mapping snake_case JSON keys such as id_comp
 * and shield_big onto camelCase properties, all nullable strings.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class TeamItemDto(
    val id : String?,
    @SerializedName("id_comp")
    val idComp: String?,
    val nameShow: String?,
    val translate: String?,
    @SerializedName("group_code")
    val groupCode: String?,
    val basealias: String?,
    val fullName: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val alerts: String?,
    val shield: String?,
    @SerializedName("shield_big")
    val shieldBig: String?,
)
