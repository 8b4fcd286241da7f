/*
 * Holds the detail of one news item as an immutable value. It bundles text, dates, id, header,
 * theme and socials with lists of media, authors, artists, goals, search items and streaming
 * entries, and all of it is filled by a single constructor call. Dates stay as plain strings, so
 * any parsing or formatting is left to whoever reads them.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Each property is nullable and has no default, so every argument must be passed, even if only as
 * null, and readers must null-check first. As a data class, equals and hashCode compare every
 * property, lists included, and copy() can change chosen fields while keeping the rest.
 */
data class DetailNewsVo(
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
    val media: List<MediaXVo>?,
    val metadata: MetadataVo?,
    val publicationDate: String?,
    val readTime: Int?,
    val shortTitle: String?,
    val socials: SocialsVo?,
    val textField: String?,
    val theme: ThemeVo?,
    val title: String?,
    val type: String?,
    val heading: String?,
    val authors: List<AuthorDetailsVo>?,
    val artists: List<ArtistVo>?,
    val artistGroups: List<ArtistVo>?,
    val results: List<HtmlCopeVo>?,
    val golLocal : List<GoalVo>?,
    val golVisitante : List<GoalVo>?,
    val highlightRelatedNews : List<SearchItemVo>?,
    val highlightRelatedNewsWithoutImg : List<SearchItemVo>?,
    val highlightRelatedsWithImg : List<SearchItemVo>?,
    val highlightRelatedsWithoutImg : List<SearchItemVo>?,
    val highlightRelatedAux : List<MediaXVo>?,
    val highlightRelatedsAuxWithoutImg : List<MediaXVo>?,
    val protagonistTitle : String?,
    val newsProtagonists : List<SearchItemVo>?,
    val assetProtagonists : List<MediaXVo>?,
    val protagonistsNews : List<SearchItemVo>?,
    val protagonistsAsset : List<MediaXVo>?,
    val newsComp : List<SearchItemVo>?,
    val newsOpinion : List<SearchItemVo>?,
    val news : List<SearchItemVo>?,
    val assetComp : List<MediaXVo>?,
    val assetOpinion : List<MediaXVo>?,
    val assets : List<MediaXVo>?,
    val streamings : List<StreamingNewsVo>?

)
