/*
 * Groups one content entry's identifiers, dates, URLs and nested parts into a single value object.
 */
package es.melrevex.group.datalayer.domain

/**
 * All properties, lists included, are nullable, so a missing list stays distinct from an empty
 * one.
 */
data class MoreProgramsDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val breadcrumb: List<BreadcrumbDto>?,
    val metadata: MetadataDto?,
    val analyticsVars: AnalyticsVarsDto?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val components: List<ComponentProgramDto>?,
    val channel: ChannelDto?,
    val adsUID: String?,
    val header: HeaderDto?,
)
