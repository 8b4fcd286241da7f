/*
 * Immutable model of an artist group whose fields are all nullable.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Unlike ArtistDetailsBo, it extends no base type and uses MediaBo rather than MediaXBo.
 */
data class ArtistGroupBo(
        val contentApiUrl: String?,
        val contentUrl: String?,
        val foto: List<FotoBo>?,
        val id: Int?,
        val lastModifiedDate: String?,
        val media: List<MediaBo>?,
        val name: String?,
        val publicationDate: String?,
        val socialNetworks: SocialNetworksBo?,
        val type: String?
)
