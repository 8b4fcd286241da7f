/*
 * Wraps a non-null list of DiocesesItemsDto entries, which may still be empty.
 */
package es.melrevex.group.datalayer.domain

data class DiocesesRelatedDto(
	val items: List<DiocesesItemsDto>
)
