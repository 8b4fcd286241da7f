/*
 * Holds metadata for a live program: schedule, texts, images and a nested streams block of current
 * and upcoming entries.
 */
package es.melrevex.group.datalayer.domain

data class LiveMetadataDto(
    val id: Int?,
    val labels: List<String>?,
    val duration: Long,
    val startTime: Long?,
    val endTime: Long?,
    val type: String?,
    val typeProgram: String?,
    val language: String?,
    val title: String?,
    val url: String?,
    val slugId: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val subtitle: String?,
    val description: String?,
    val hours: String?,
    val imageApp: String?,
    val image: String?,
    val extendedImage: String?,
    val poster: String?,
    val permanent: Boolean?,
    val streams: LiveStreamsDto?
)
