/*
 * Models one news page: identity, dates and URLs alongside nested ads, analytics, navigation,
 * header, component, item and metadata objects, all nullable.
 */
package es.melrevex.group.datalayer.domain

data class NewsDto(
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsDto?,
    val breadcrumb: List<BreadcrumbDto>?,
    val channel: ChannelDto?,
    val components: List<ComponentDto>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val header: HeaderDto?,
    val id: Int?,
    val items: List<ItemDto>?,
    val lastModifiedDate: String?,
    val metadata: MetadataDto?,
    val publicationDate: String?,
    val title: String?,
    val type: String?,
)
