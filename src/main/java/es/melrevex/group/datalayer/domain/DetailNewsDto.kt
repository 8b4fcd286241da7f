/*
 * Carries one detailed news item as a single value with read-only properties and no logic of its
 * own. Every property is nullable and has no default, so each caller that builds one must pass all
 * of them, null included, and each reader must check for null before use.
 */
package es.melrevex.group.datalayer.domain

/**
 * As a data class, equals, hashCode, toString, copy and component1 through componentN are
 * generated from all constructor parameters in their declared order. Inserting or reordering a
 * parameter therefore shifts the positions that destructuring callers rely on. The similar pairs,
 * such as breadcrumb and breadcrumbs or the SearchItemDto and AssetHLDto highlight lists, are kept
 * as separate fields, and nothing here merges or chooses between them.
 */
data class DetailNewsDto(val adsUID: String?,
                         val analyticsVars: AnalyticsVarsDto?,
                         val breadcrumb: List<BreadcrumbDto>?,
                         val breadcrumbs: List<BreadcrumbDto>?,
                         val contentApiUrl: String?,
                         val contentUrl: String?,
                         val contentUrlAbsolute: String?,
                         val header: HeaderDto?,
                         val id: Int?,
                         val lastModifiedDate: String?,
                         val lead: String?,
                         val media: List<MediaXDto>?,
                         val metadata: MetadataDto?,
                         val publicationDate: String?,
                         val readTime: Int?,
                         val shortTitle: String?,
                         val socials: SocialsDto?,
                         val textField: String?,
                         val theme: ThemeDto?,
                         val title: String?,
                         val type: String?,
                         val heading: String?,
                         val authors: List<AuthorDetailDto>?,
                         val artists: List<ArtistDto>?,
                         val artistGroups: List<ArtistDto>?,
                         val highlightsRelatedsNews: List<SearchItemDto>?,
                         val highlightsRelatedsNewsWithoutImg: List<SearchItemDto>?,
                         val highlightsRelatedsWithImg: List<SearchItemDto>?,
                         val highlightsRelatedsWithoutImg: List<SearchItemDto>?,
                         val highlightsRelatedsAux: List<AssetHLDto>?,
                         val highlightsRelatedsAuxWithoutImg: List<AssetHLDto>?,
                         val protagonistsTitle: String?,
                         val newsProtagonists: List<SearchItemDto>?,
                         val assetProtagonists: List<AssetHLDto>?,
                         val newsComp: List<SearchItemDto>?,
                         val newsOpinion: List<SearchItemDto>?,
                         val newsTop: List<SearchItemDto>?,
                         val news: List<SearchItemDto>?,
                         val assetComp: List<AssetHLDto>?,
                         val assetOpinion: List<AssetHLDto>?,
                         val assets: List<AssetHLDto>?,
                         val streamings: List<StreamingNewsDto>?)
