/*
 * Wraps today's list of streaming items, where a null list is distinct from an empty one.
 */
package es.melrevex.group.presentationlayer.domain

data class StreamingTodayVo(
    val streamings: List<StreamingItemVo>?,
)
