/*
 * Same shape as SocialNetworksBo without the facebook entry; all three nullable.
 */
package es.melrevex.group.domainlayer.domain

data class SocialNetworksXBo(
    val instagram: SocialBo?,
    val twitter: SocialBo?,
    val youtube: SocialBo?
)
