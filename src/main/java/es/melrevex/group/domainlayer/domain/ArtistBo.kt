/*
 * Holds an artist record whose fields may be null, including FotoBo and MediaXBo lists and a
 * SocialNetworksXBo.
 */
package es.melrevex.group.domainlayer.domain

/**
 * No property has a default, so every argument must be given, even when null.
 */
data class ArtistBo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val foto: List<FotoBo>?,
    val id: Int?,
    val lastModifiedDate: String?,
    val media: List<MediaXBo>?,
    val name: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksXBo?,
    val type: String?
)
