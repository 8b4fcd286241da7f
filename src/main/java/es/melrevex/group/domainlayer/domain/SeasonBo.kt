/*
 * Pairs a season's uid with its display name; either may be null.
 */
package es.melrevex.group.domainlayer.domain

data class SeasonBo(
    val uid: String?,
    val name: String?
)
