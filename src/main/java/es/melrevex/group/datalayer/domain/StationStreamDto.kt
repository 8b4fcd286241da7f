/*
 * Describes one stream of a station, with separate URLs per platform and a nested type.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class StationStreamDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val name: String?,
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
    val slugId: String?,
    val type: TypeDto?
)
