/*
 * Holds an artist's detail page as an immutable domain model, with every field nullable. It
 * combines page data such as dates, breadcrumb trail, metadata and analytics variables with
 * biography fields, social networks and media and photo lists. Through overridden properties it
 * supplies PageBo's id and type.
 */
package es.melrevex.group.domainlayer.domain

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, and dates
 * are kept as plain strings.
 */
data class ArtistDetailsBo(override val id: Int?,
                       val lastModifiedDate: String?,
                       val publicationDate: String?,
                       val socialNetworks: SocialNetworksBo?,
                       val breadcrumb: List<BreadcrumbBo>?,
                       val  metadata : MetadataBo?,
                       val analyticsVars: AnalyticsVarsBo?,
                       val contentUrl: String?,
                       val contentApiUrl: String?,
                       override val type: String?,
                       val name: String?,
                       val origin: String?,
                       val birthday: String?,
                       val died: String?,
                       val realName: String?,
                       val bio: String?,
                       val awards: String?,
                       val website: String?,
                       val media: List<MediaXBo>?,
                       val foto: List<FotoBo>?,
                       val adsUID: String?,
                       val contentNewsUrl: String?,
                       val contentHomeUrl: String?) : PageBo()
