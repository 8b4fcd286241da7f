/*
 * Carries the details of one program page as a value that can be passed as a PageBo, supplying id
 * and type through overrides.
 */
package es.melrevex.group.domainlayer.domain

/**
 * All 30 properties are nullable with no defaults, so each construction passes every value, even
 * null; the generated equals, hashCode and copy cover all of them, including both breadcrumb
 * lists.
 */
data class ProgramDetailsBo(
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsBo?,
    val breadcrumb: List<BreadcrumbBo>?,
    val breadcrumbs: List<BreadcrumbBo>?,
    val components: List<ComponentBo>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val header: HeaderBo?,
    override val id: Int?,
    val lastModifiedDate: String?,
    val metadata: MetadataBo?,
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
    val streaming: StreamingBo?,
    val theme: ThemeBo?,
    val title: String?,
    override val type: String?,
    val subtype: String?,
    val socialNetworks: SocialNetworksBo?,
    val items: List<MediaXBo>?
) : PageBo()
