/*
 * Carries nullable id, uuid and value strings with data-class value equality.
 */
package es.melrevex.group.datalayer.domain

data class PreviousMediaInfoDto(
    val id: String?,
    val uuid: String?,
    val value: String?,
)
