/*
 * Holds one artist group record as nullable fields, with its photos, media and social network
 * links kept as nested objects.
 */
package es.melrevex.group.datalayer.domain

data class ArtistGroupDto (
    val contentApiUrl: String?,
    val contentUrl: String?,
    val foto: List<FotoDto>?,
    val id: Int?,
    val lastModifiedDate: String?,
    val media: List<MediaDto>?,
    val name: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksDto?,
    val type: String?
)
