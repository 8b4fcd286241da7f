/*
 * Pairs a nullable uid string with a nullable name.
 */
package es.melrevex.group.datalayer.domain

data class SeasonDto(
    val uid: String?,
    val name: String?
)
