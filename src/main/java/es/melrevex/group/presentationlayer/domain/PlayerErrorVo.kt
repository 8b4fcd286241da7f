/*
 * Pairs an Exception with a reachable string as one value.
 */
package es.melrevex.group.presentationlayer.domain

data class PlayerErrorVo(
    val error: Exception,
    val reachable: String
)
