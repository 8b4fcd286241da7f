/*
 * Describes one streaming entry with its type, per-platform URLs and broadcasts, and maps
 * underscored JSON keys such as url_ios to camelCase properties through SerializedName.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle absent values.
 */
data class StreamingItemDto(
    val id: Int?,
    val typology: String?,
    val name: String?,
    val type: String?,
    @SerializedName("url_ios")
    val urlIos: String?,
    @SerializedName("url_web")
    val urlWeb: String?,
    @SerializedName("url_android")
    val urlAndroid: String?,
    @SerializedName("url_config")
    val urlConfig: String?,
    @SerializedName("url_streaming")
    val urlStreaming: String?,
    val broadcasts: List<BroadcastItemDto>?,
    val contentApiUrl: String?
)
