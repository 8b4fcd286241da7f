/*
 * Plain data for a full news article, with metadata, theme, header and breadcrumbs. Every field
 * may be null except content, a list of search-item view types.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class DetailNewsParagraphsVo(
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsVo?,
    val breadcrumb: List<BreadcrumbVo>?,
    val breadcrumbs: List<BreadcrumbVo>?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val header: HeaderVo?,
    val id: Int?,
    val lastModifiedDate: String?,
    val lead: String?,
    val metadata: MetadataVo?,
    val theme: ThemeVo?,
    val title: String?,
    val type: String?,
    val content: List<ItemSearchViewType>
)
