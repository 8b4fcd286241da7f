/*
 * Describes one broadcast entry: program links, timing, display text and images, plus lists of
 * nested asset and streaming items.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null. Start and end are Longs
 * kept beside the string fields start2 and end2. Gson fills assetHlVA from the key as_hl_v_a.
 */
data class BroadcastItemDto(
    val broadcastId: Int?,
    val programId: Int?,
    val programApiUrl: String?,
    val isDefault: Boolean?,
    val isAtenna: Boolean?,
    val start: Long?,
    val start2: String?,
    val end: Long?,
    val end2: String?,
    val name: String?,
    val title: String?,
    val image: String?,
    val extendedImage: String?,
    val slugId: String?,
    val phone: String?,
    val hours: String?,
    val description: String?,
    val host: String?,
    val taxonomy: String?,
    val typeProgram: String?,
    @SerializedName("as_hl_v_a")
    val assetHlVA: List<AssetHlVADto>?,
    val streamings: List<StreamingItemDto>?,
    val type: String?
)
