/*
 * Pairs a media URL and type, where isDefault is false unless given.
 */
package es.melrevex.group.domainlayer.domain

data class LiveMediaBo(
    val url: String?,
    val type: String?,
    val isDefault: Boolean = false,
)
