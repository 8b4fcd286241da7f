/*
 * Describes one media link by URL and type, with a nullable default flag.
 */
package es.melrevex.group.datalayer.domain

data class LiveMediaDto(
    val url: String?,
    val type: String?,
    val isDefault: Boolean?
)
