/*
 * Pairs a type's display name with its uid, both nullable.
 */
package es.melrevex.group.datalayer.domain

data class TypeDto (
    val name: String?,
    val uid: String?,
)
