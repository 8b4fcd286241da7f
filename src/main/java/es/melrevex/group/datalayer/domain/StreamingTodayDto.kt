/*
 * Wraps today's nullable list of streamings, reusing the StreamingItemDto shape.
 */
package es.melrevex.group.datalayer.domain

data class StreamingTodayDto (

	val streamings : List<StreamingItemDto>?
)
