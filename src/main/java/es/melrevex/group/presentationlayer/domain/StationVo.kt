/*
 * Holds one station's data as an immutable value: its dates, breadcrumb trail, metadata, analytics
 * variables, URLs, components and channel.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every property is nullable, so callers must handle each absent field.
 */
data class StationVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val breadcrumb: List<BreadcrumbVo>?,
    val metadata: MetadataVo?,
    val analyticsVars: AnalyticsVarsVo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val components: List<StationComponentVo>?,
    val channel: ChannelVo?,
    val adsUID: String?,
)
