/*
 * Immutable author detail record grouping news, assets, audios and videos sections alongside
 * social, breadcrumb and metadata fields.
 */
package es.melrevex.group.datalayer.domain

/**
 * Only analyticsVars and type are non-null; every other property may be null.
 */
data class AuthorDetailDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksDto?,
    val breadcrumb: List<BreadcrumbDto>?,
    val metadata: MetadataDto?,
    val analyticsVars: AnalyticsVarsDto,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val type: String,
    val name: String?,
    val icon: String?,
    val lead: String?,
    val news: AuthorNewsDto?,
    val assets: NewsAssetDto?,
    val audios: AuthorAudiosDto?,
    val videos: AuthorVideosDto?
)
