/*
 * Groups one author's detail fields into an immutable data class with generated equals, hashCode,
 * copy and toString.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.domainlayer.domain.MetadataBo

/**
 * Only analyticsVars is non-null; each other field may be null. News and assets share the
 * ComponentVo list type, while videos and audios use their own wrappers.
 */
data class AuthorDetailsVo (val id: Int?,
                            val lastModifiedDate: String?,
                            val publicationDate: String?,
                            val socialNetworks: List<SocialNetworksProgramDetailsVo>?,
                            val breadcrumb: List<BreadcrumbVo>?,
                            val metadata: MetadataBo?,
                            val analyticsVars: AnalyticsVarsVo,
                            val contentApiUrl: String?,
                            val contentUrl: String?,
                            val type: String?,
                            val name: String?,
                            val icon: String?,
                            val lead: String?,
                            val news: List<ComponentVo>?,
                            val videos: AuthorVideosVo?,
                            val assets: List<ComponentVo>?,
                            val audios: AuthorAudiosVo?)
