/*
 * Immutable value class with eight fields, all nullable, so callers must handle any of them being
 * absent.
 */
package es.melrevex.group.datalayer.domain

data class DiocesesItemsDto(
	val id: Int?,
	val lastModifiedDate: String?,
	val publicationDate: String?,
	val contentUrl: String?,
	val contentUrlAbsolute: String?,
	val contentApiUrl: String?,
	val type: String?,
	val name: String?
)
