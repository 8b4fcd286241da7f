/*
 * An immutable data holder for one bishop entry in which every field may be null.
 */
package es.melrevex.group.domainlayer.domain

/**
 * It has the same fields as BishopDetailBo, minus bio and emeritus.
 */
data class BishopItemBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val position: String?,
    val media: List<FotoBo>?
)
