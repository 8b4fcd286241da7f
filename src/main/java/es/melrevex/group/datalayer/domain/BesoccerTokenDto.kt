/*
 * Wraps a single non-nullable String property named saved, with no other state.
 */
package es.melrevex.group.datalayer.domain

data class BesoccerTokenDto(
    val saved: String
)
