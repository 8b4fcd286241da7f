/*
 * Pairs a theme's display name with its uid, both nullable.
 */
package es.melrevex.group.datalayer.domain

data class ThemeDto (
    val name: String?,
    val uid: String?,
)
