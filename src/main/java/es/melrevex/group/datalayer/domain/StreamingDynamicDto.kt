/*
 * Wraps a nullable list of streaming items read from a payload.
 */
package es.melrevex.group.datalayer.domain

data class StreamingDynamicDto(
    val items: List<StreamingItemDto>?
)
