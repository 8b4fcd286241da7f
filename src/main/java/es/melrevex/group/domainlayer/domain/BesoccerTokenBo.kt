/*
 * Wraps one non-nullable string, kept in the field named saved.
 */
package es.melrevex.group.domainlayer.domain

data class BesoccerTokenBo(
    val saved: String
)
