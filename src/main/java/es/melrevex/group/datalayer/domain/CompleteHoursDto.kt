/*
 * Holds one content record as an immutable data class: identity, dates, breadcrumbs, contact
 * details, up to four images, entries, streaming and theme. Every property is nullable, so any of
 * them may be absent.
 */
package es.melrevex.group.datalayer.domain

/**
 * Equality, hashCode and copy cover all constructor properties. breadcrumb and breadcrumbs are
 * separate fields, so a caller reads whichever one it needs.
 */
data class CompleteHoursDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksDto?,
    val breadcrumb: List<BreadcrumbDto>?,
    val breadcrumbs: List<BreadcrumbDto>?,
    val metadata: MetadataDto?,
    val analyticsVars: AnalyticsVarsDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val subtype: String?,
    val title: String?,
    val host: String?,
    val hours: String?,
    val phone: String?,
    val cobertura: Boolean?,
    val image: String?,
    val image2: String?,
    val image3: String?,
    val image4: String?,
    val description: String?,
    val mobile: String?,
    val mail: String?,
    val entry: List<EntryDto>?,
    val next: String?,
    val streaming: StreamingDto?,
    val theme: ThemeDto?,
    val adsUID: String?,
    val header: HeaderDto?
)
