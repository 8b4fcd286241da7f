/*
 * Holds a nullable domain model of a further-programs page: its dates, breadcrumb, metadata,
 * analytics, URLs, channel, header and program components.
 */
package es.melrevex.group.domainlayer.domain

/**
 * It overrides id and type from PageBo, so it can be used wherever a PageBo is expected.
 */
data class MoreProgramsBo(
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
    val components: List<ComponentProgramBo>?,
    val channel: ChannelBo?,
    val adsUID: String?,
    val header: HeaderBo?,
) : PageBo()
