/*
 * Plain non-nullable pair of platform and value strings, with no parcel support.
 */
package es.melrevex.group.presentationlayer.domain

data class SocialNetworksProgramDetailsVo (
    val platform : String,
    val value : String
)
