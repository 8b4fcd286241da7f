/*
 * Pairs a province uid with its name, both nullable.
 */
package es.melrevex.group.datalayer.domain

data class ProvinceDto(
    val uid: String?,
    val name: String?
)
