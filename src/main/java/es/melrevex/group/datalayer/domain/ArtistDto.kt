/*
 * Carries a shorter artist record whose fields overlap the detailed one.
 */
package es.melrevex.group.datalayer.domain

/**
 * All properties are nullable, and socialNetworks uses SocialNetworksXDto.
 */
data class ArtistDto(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val foto: List<FotoDto?>?,
    val id: Int?,
    val lastModifiedDate: String?,
    val media: List<MediaXDto?>?,
    val name: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksXDto?,
    val type: String?
)
