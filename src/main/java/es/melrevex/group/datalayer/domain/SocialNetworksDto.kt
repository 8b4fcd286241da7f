/*
 * Holds one optional SocialDto per network: facebook, instagram, twitter and youtube.
 */
package es.melrevex.group.datalayer.domain

data class SocialNetworksDto(
    val facebook: SocialDto?,
    val instagram: SocialDto?,
    val twitter: SocialDto?,
    val youtube: SocialDto?
)
