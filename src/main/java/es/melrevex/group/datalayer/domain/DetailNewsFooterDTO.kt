/*
 * Immutable value holder with data-class equality and copy; every field is nullable, including the
 * nested MediaContainerDTO media.
 */
package es.melrevex.group.datalayer.domain

data class DetailNewsFooterDTO(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val allowDownload: Boolean?,
    val media: MediaContainerDTO?,
)
