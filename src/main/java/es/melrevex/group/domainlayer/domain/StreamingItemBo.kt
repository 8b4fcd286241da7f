/*
 * Immutable streaming entry with per-platform URLs and a broadcasts list that may be null, which
 * is distinct from an empty list.
 */
package es.melrevex.group.domainlayer.domain

data class StreamingItemBo(
    val id:Int?,
    val typology:String?,
    val name: String?,
    val type: String?,
    val urlIos: String?,
    val urlWeb:String?,
    val urlAndroid:String?,
    val urlConfig:String?,
    val urlStreaming:String?,
    val contentApiUrl:String?,
    val broadcasts: List<BroadcastItemBo>?
)
