/*
 * Wraps a nullable list of streaming items; null is distinct from an empty list.
 */
package es.melrevex.group.domainlayer.domain

data class StreamingTodayBo(
    val streamings: List<StreamingItemBo>?
)
