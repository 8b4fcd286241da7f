/*
 * Models one page of hours and contact details as a PageBo subtype, with its own id and type
 * properties overriding members declared in PageBo.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Every property is nullable, so a missing value is stored as null. The generated copy() and
 * componentN() functions follow this constructor order.
 */
data class CompleteHoursBo(
    override val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksBo?,
    val breadcrumb: List<BreadcrumbBo>?,
    val breadcrumbs: List<BreadcrumbBo>?,
    val metadata: MetadataBo?,
    val analyticsVars: AnalyticsVarsBo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    override val type: String?,
    val subtype: String?,
    val title:String?,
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
    val entry: List<EntryBo>?,
    val next: String?,
    val streaming: StreamingBo?,
    val theme: ThemeBo?,
    val adsUID: String?,
    val header: HeaderBo?
) : PageBo()
