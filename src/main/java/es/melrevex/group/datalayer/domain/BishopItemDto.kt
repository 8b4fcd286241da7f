/*
 * Holds one bishop entry with its dates, content links, name, position and attached media, every
 * field nullable.
 */
package es.melrevex.group.datalayer.domain

data class BishopItemDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val position: String?,
    val media: List<FotoDto>?,
)
