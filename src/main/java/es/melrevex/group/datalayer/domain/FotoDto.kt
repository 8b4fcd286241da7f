/*
 * Value class whose nine fields are all nullable, including the MediaDto list and the ThemeDto
 * reference.
 */
package es.melrevex.group.datalayer.domain

data class FotoDto(
	val footer: String?,
	val id: Int?,
	val lastModifiedDate: String?,
	val lead: String?,
	val media: List<MediaDto>?,
	val publicationDate: String?,
	val theme: ThemeDto?,
	val title: String?,
	val type: String?
)
