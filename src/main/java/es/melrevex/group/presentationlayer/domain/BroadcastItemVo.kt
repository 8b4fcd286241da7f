/*
 * Holds one broadcast entry as an immutable data class in which every field is nullable, so each
 * reader must handle absent values; start and end appear both as Long and as String (start2,
 * end2).
 */
package es.melrevex.group.presentationlayer.domain

data class BroadcastItemVo(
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
    val assetHlVA: List<AssetHlVAVo>?,
    val streamings: List<StreamingItemVo>?,
    val type: String?
)
