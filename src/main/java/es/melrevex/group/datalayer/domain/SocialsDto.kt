/*
 * Nullable record that pairs a network descriptor with a title and a URL.
 */
package es.melrevex.group.datalayer.domain

data class SocialsDto(
    val networks: NetworksDto?,
    val title: String?,
    val url: String?
)
