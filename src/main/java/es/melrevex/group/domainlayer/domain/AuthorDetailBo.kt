/*
 * Author detail page that extends PageBo by overriding its id and type, and bundles breadcrumbs,
 * metadata, social links and nested news, video and audio lists. Every field is nullable except
 * analyticsVars, so one must be supplied to build it.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorDetailBo(
        override val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val socialNetworks: SocialNetworksBo?,
        val breadcrumb:List<BreadcrumbBo>?,
        val metadata: MetadataBo?,
        val analyticsVars: AnalyticsVarsBo,
        val contentApiUrl: String?,
        val contentUrl: String?,
        override val type: String?,
        val name: String?,
        val icon: String?,
        val lead: String?,
        val news: AuthorNewsBo?,
        val videos: AuthorVideosBo?,
        val audios: AuthorAudiosBo?,
        val assets: List<AuthorAssetBo>?
): PageBo()
