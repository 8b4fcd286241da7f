/*
 * Pairs a competition's uid with its name, and either may be null.
 */
package es.melrevex.group.datalayer.domain

data class CompetitionDto(
    val uid: String?,
    val name: String?
)
