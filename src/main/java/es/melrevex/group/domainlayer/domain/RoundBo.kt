/*
 * Value type for a round carrying both an id and a uid, plus a name.
 */
package es.melrevex.group.domainlayer.domain

data class RoundBo(
    val id: String?,
    val uid: String?,
    val name: String?
)
