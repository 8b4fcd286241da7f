/*
 * Holds one optional string per social network, each of which may be null.
 */
package es.melrevex.group.datalayer.domain

data class NetworksDto(
    val facebook: String?,
    val twitter: String?,
    val whatsapp: String?,
)
