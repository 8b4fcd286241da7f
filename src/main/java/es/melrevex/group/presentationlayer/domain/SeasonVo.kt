/*
 * Immutable holder pairing a nullable uid with a nullable name.
 */
package es.melrevex.group.presentationlayer.domain

data class SeasonVo(
    val uid: String?,
    val name: String?
)
