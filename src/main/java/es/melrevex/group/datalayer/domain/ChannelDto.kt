/*
 * Pairs a channel's name with its uid, and either may be null.
 */
package es.melrevex.group.datalayer.domain

data class ChannelDto(
    val name: String?,
    val uid: String?
)
