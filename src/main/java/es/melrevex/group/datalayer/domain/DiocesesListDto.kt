/*
 * Holds two nullable strings and a non-null DiocesesRelatedDto that wraps the item list.
 */
package es.melrevex.group.datalayer.domain

data class DiocesesListDto(
	val name: String?,
	val uid: String?,
	val relatedToCategory: DiocesesRelatedDto
)
