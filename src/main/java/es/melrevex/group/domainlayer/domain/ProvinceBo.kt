/*
 * Immutable pair of a nullable uid and name for one province.
 */
package es.melrevex.group.domainlayer.domain

data class ProvinceBo(
    val uid: String?,
    val name: String?
)
