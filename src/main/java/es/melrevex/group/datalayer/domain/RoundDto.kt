/*
 * Identifies one round by id, uid and name, all nullable strings.
 */
package es.melrevex.group.datalayer.domain

data class RoundDto(
    val id: String?,
    val uid: String?,
    val name: String?
)
