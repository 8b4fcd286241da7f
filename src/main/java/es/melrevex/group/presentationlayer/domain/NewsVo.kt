/*
 * Holds one news item's identifiers, URLs, header, body components, metadata and dates for the
 * presentation layer.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every property is nullable, so any of them may be absent.
 */
data class NewsVo(
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsVo?,
    val breadcrumb: List<BreadcrumbVo>?,
    val channel: ChannelVo?,
    val components: List<ComponentVo>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val header: HeaderVo?,
    val id: Int?,
    val lastModifiedDate: String?,
    val metadata: MetadataVo?,
    val publicationDate: String?,
    val title: String?,
    val type: String?
)
