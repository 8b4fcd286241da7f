/*
 * Holds live metadata as an immutable value. Every field is nullable except duration, which must
 * always be supplied, and permanent, which defaults to false.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Generated copy() shares the same streams object rather than cloning it.
 */
data class LiveMetadataBo(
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
    val permanent: Boolean = false,
    val streams: LiveStreamsBo?,
)
