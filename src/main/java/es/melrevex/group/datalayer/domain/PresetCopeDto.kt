/*
 * Holds a preset's nullable uid and name as a plain data record.
 */
package es.melrevex.group.datalayer.domain

data class PresetCopeDto(
    val uid: String?,
    val name: String?
)
