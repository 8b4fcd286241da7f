/*
 * Same shape as SocialNetworksDto without facebook; each SocialDto may be null.
 */
package es.melrevex.group.datalayer.domain

data class SocialNetworksXDto(
    val instagram: SocialDto?,
    val twitter: SocialDto?,
    val youtube: SocialDto?
)
