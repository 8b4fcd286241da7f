/*
 * Bundles one content record's metadata, contact, hours, image, streaming and entry fields into a
 * single immutable value; every property is nullable, so readers must allow for any field being
 * absent.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * both breadcrumb lists.
 */
data class CompleteHoursVo(
        val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val socialNetworks: SocialNetworksVo?,
        val breadcrumb: List<BreadcrumbVo>?,
        val breadcrumbs: List<BreadcrumbVo>?,
        val metadata: MetadataVo?,
        val analyticsVars: AnalyticsVarsVo?,
        val contentUrl: String?,
        val contentApiUrl: String?,
        val type: String?,
        val subtype: String?,
        val title: String?,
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
        val entry: List<EntryVo>?,
        val next: String?,
        val streaming: StreamingVo?,
        val theme: ThemeVo?,
        val adsUID: String?,
        val header: HeaderVo?
)
