/*
 * Models a news page as a data class of nullable fields; overriding id and type from PageBo lets
 * it be handled wherever a page is expected.
 */
package es.melrevex.group.domainlayer.domain

data class NewsBo (
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsBo?,
    val breadcrumb: List<BreadcrumbBo>?,
    val channel: ChannelBo?,
    val components: List<ComponentBo>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val header: HeaderBo?,
    override val id: Int?,
    val items: List<ItemBo>?,
    val lastModifiedDate: String?,
    val metadata: MetadataBo?,
    val publicationDate: String?,
    val title: String?,
    override val type: String?
) : PageBo()
