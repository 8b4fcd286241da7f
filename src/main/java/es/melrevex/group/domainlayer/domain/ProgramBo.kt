/*
 * Carries one program's details as an immutable value whose every field is nullable, so any of
 * them may be absent.
 */
package es.melrevex.group.domainlayer.domain

/**
 * As a data class, equality and copy cover all seventeen properties.
 */
data class ProgramBo(
    val id: Int?,
    val title: String?,
    val description: String?,
    val labels: List<String>?,
    val type: String?,
    val typeProgram: String?,
    val image: String?,
    val imageApp: String?,
    val hours: String?,
    val host: String?,
    val startTime: Long?,
    val endTime: Long?,
    val slugId: String?,
    val streamingId: Int?,
    val url_streaming: String?,
    val contentApiUrl: String?,
    val contentUrl: String?
)
