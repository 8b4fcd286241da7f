/*
 * Holds the complete set of nullable fields for one bishop entry, including bio, emeritus flag and
 * attached photos.
 */
package es.melrevex.group.presentationlayer.domain

data class BishopDetailVo(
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
    val media: List<PhotoVo>?
)
