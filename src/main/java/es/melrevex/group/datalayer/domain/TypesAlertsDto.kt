/*
 * Describes an alert type by key and title, with def held as an Int.
 */
package es.melrevex.group.datalayer.domain

/**
 * Unlike the other DTOs here, every field is declared non-null.
 */
data class TypesAlertsDto(
    val key: String,
    val title: String,
    val def: Int
    )
