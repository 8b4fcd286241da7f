/*
 * Holds a "more programs" page as immutable values, with nested breadcrumb, metadata, analytics,
 * channel, header and component objects.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every field is nullable, so callers must handle any absent part.
 */
data class MoreProgramsVo(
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
    val components: List<ComponentProgramVo>?,
    val channel: ChannelVo?,
    val adsUID: String?,
    val header: HeaderVo?,
)
