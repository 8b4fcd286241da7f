/*
 * Holds one scheduled live entry parsed from JSON by Gson: links, schedule times, labels, images
 * and host.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class LiveItemDto(
    val id: Int?,
    val streamingId: Int?,
    @SerializedName("url_streaming") val urlStreaming: String?,
    val contentApiUrl: String?,
    val programApiUrl: String?,
    val slugId: String?,
    val title: String?,
    val type: String?,
    val typeProgram: String?,
    val labels: List<String>?,
    val startTime: Long?,
    val endTime: Long?,
    val image: String?,
    val imageApp: String?,
    val hours: String?,
    val description: String?,
    val host: String?
)
