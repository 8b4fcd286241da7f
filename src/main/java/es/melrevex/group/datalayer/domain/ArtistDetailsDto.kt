/*
 * Holds the full set of fields describing one artist as immutable values, with no behaviour beyond
 * what a data class generates.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every property is nullable, and list properties may also hold null entries, so readers must
 * check both the list and each element.
 */
data class ArtistDetailsDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksDto?,
    val breadcrumb: List<BreadcrumbDto?>?,
    val metadata: MetadataDto?,
    val analyticsVars: AnalyticsVarsDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val origin: String?,
    val birthday: String?,
    val died: String?,
    val realName: String?,
    val bio: String?,
    val awards: String?,
    val website: String?,
    val media: List<MediaXDto?>?,
    val foto: List<FotoDto?>?,
    val adsUID: String?,
    val contentNewsUrl: String?,
    val contentHomeUrl: String?
)
