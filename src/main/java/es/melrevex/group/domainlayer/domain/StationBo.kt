/*
 * Describes a station page as an immutable value grouping components, channel and metadata.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Overrides id and type from PageBo, so generic page code can read them.
 */
data class StationBo(
    override val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val breadcrumb: List<BreadcrumbBo>?,
    val metadata: MetadataBo?,
    val analyticsVars: AnalyticsVarsBo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    override val type: String?,
    val title: String?,
    val components: List<StationComponentBo>?,
    val channel: ChannelBo?,
    val adsUID: String?
) : PageBo()
