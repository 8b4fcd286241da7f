/*
 * Holds a channel's name and uid; either may be null.
 */
package es.melrevex.group.domainlayer.domain

data class ChannelBo(
    val name: String?,

    val uid: String?
)
