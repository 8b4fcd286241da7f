/*
 * Groups up to four optional SocialBo links, one per named network.
 */
package es.melrevex.group.domainlayer.domain

data class SocialNetworksBo(
    val facebook: SocialBo?,
    val instagram: SocialBo?,
    val twitter: SocialBo?,
    val youtube: SocialBo?
)
