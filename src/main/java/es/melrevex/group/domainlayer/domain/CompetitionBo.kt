/*
 * Holds a competition's uid and name, both of which may be null.
 */
package es.melrevex.group.domainlayer.domain

data class CompetitionBo(
    val uid: String?,
    val name: String?
)
