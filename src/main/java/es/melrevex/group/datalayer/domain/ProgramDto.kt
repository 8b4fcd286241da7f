/*
 * Holds one scheduled program entry as plain data, with each field nullable so callers must handle
 * absent values.
 */
package es.melrevex.group.datalayer.domain

/**
 * As a data class, equality and copy cover all sixteen fields, including the three URL fields.
 */
data class ProgramDto(
    val description: String?,
    val endTime: Long?,
    val host: String?,
    val hours: String?,
    val id: Int?,
    val image: String?,
    val imageApp: String?,
    val labels: List<String>?,
    val slugId: String?,
    val startTime: Long?,
    val streamingId: Int?,
    val title: String?,
    val type: String?,
    val url_streaming: String?,
    val contentApiUrl: String?,
    val contentUrl: String?,
)
