/*
 * Holds the details of one program for the presentation layer as an immutable value, with nested
 * value objects for header, metadata, streaming, theme, social networks and media items. Every
 * property has a default, so callers can build an instance from partial data with named arguments
 * and derive variants through copy.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every property except cobertura is nullable and defaults to null, while cobertura defaults to
 * false; breadcrumb and breadcrumbs are separate lists that are filled independently.
 */
data class ProgramDetailsVo(
    val adsUID: String? = null,
    val analyticsVars: AnalyticsVarsVo? = null,
    val breadcrumb: List<BreadcrumbVo>? = null,
    val breadcrumbs: List<BreadcrumbVo>? = null,
    val components: List<ComponentVo>? = null,
    val contentApiUrl: String? = null,
    val contentUrl: String? = null,
    val header: HeaderProgramDetailsVo? = null,
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val metadata: MetadataVo? = null,
    val publicationDate: String? = null,
    val image: String? = null,
    val image2: String? = null,
    val image3: String? = null,
    val image4: String? = null,
    val cobertura: Boolean = false,
    val description: String? = null,
    val phone: String? = null,
    val hours: String? = null,
    val host: String? = null,
    val mobile: String? = null,
    val mail: String? = null,
    val streaming: StreamingVo? = null,
    val theme: ThemeVo? = null,
    val title: String? = null,
    val type: String? = null,
    val subtype: String? = null,
    val socialNetworks: List<SocialNetworksProgramDetailsVo>? = null,
    val items: List<MediaXVo>? = null
)
