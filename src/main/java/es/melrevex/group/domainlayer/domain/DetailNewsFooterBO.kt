/*
 * Carries a news footer item as a PageBo subtype; every field except the allowDownload flag is
 * nullable.
 */
package es.melrevex.group.domainlayer.domain

data class DetailNewsFooterBO(
    override val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    override val type: String?,
    val title: String?,
    val allowDownload: Boolean,
    val mediaXList: List<MediaXBo>?,
    val mediaList: List<MediaBo>?
): PageBo()
