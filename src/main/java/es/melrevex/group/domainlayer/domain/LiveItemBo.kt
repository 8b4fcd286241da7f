/*
 * Holds one live item's data as an immutable value, with every field nullable, so callers must
 * handle each absent value themselves.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Generated equals, hashCode and copy cover all seventeen properties.
 */
data class LiveItemBo(
    val id: Int?,
    val streamingId: Int?,
    val urlStreaming: String?,
    val contentApiUrl: String?,
    val programApiUrl: String?,
    val slugId: String?,
    val title : String?,
    val type: String?,
    val typeProgram: String?,
    val labels: List<String>?,
    val startTime: Long?,
    val endTime: Long?,
    val image: String?,
    val imageApp: String?,
    val hours: String?,
    val description: String?,
    val host: String?,
)
