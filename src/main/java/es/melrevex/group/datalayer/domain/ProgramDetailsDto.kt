/*
 * Carries one program's details as a plain value: ids, dates, four image strings, contact fields
 * and nested DTOs for header, metadata, streaming, theme, social networks, components and media
 * items.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every property is nullable and has no default, so callers must pass each one and readers must
 * check it for null.
 */
data class ProgramDetailsDto(
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsDto?,
    val breadcrumb: List<BreadcrumbDto>?,
    val breadcrumbs: List<BreadcrumbDto>?,
    val components: List<ComponentDto>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val header: HeaderDto?,
    val id: Int?,
    val lastModifiedDate: String?,
    val metadata: MetadataDto?,
    val publicationDate: String?,
    val image: String?,
    val image2: String?,
    val image3: String?,
    val image4: String?,
    val cobertura: Boolean?,
    val description: String?,
    val phone: String?,
    val hours: String?,
    val host: String?,
    val mobile: String?,
    val mail: String?,
    val streaming: StreamingDto?,
    val theme: ThemeDto?,
    val title: String?,
    val type: String?,
    val subtype: String?,
    val socialNetworks: SocialNetworksDto?,
    val items: List<MediaXDto>?
)
