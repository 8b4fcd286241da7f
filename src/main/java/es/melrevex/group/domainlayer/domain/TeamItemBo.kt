/*
 * Holds one team record as a data class of eleven nullable strings, compared by value.
 */
package es.melrevex.group.domainlayer.domain

data class TeamItemBo(
    val id: String?,
    val idComp: String?,
    val nameShow: String?,
    val translate: String?,
    val groupCode: String?,
    val basealias: String?,
    val fullName: String?,
    val shortName: String?,
    val alerts: String?,
    val shield: String?,
    val shieldBig: String?
)
