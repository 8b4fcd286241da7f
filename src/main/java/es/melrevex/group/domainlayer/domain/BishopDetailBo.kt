/*
 * An immutable data holder for one bishop's full record, with every field nullable so callers must
 * handle missing values.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Compared with BishopItemBo, it adds bio and the emeritus flag.
 */
data class BishopDetailBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val bio: String?,
    val position: String?,
    val emeritus: Boolean?,
    val media: List<FotoBo>?
)
