/*
 * Describes one streaming entry, with its per-platform URLs and broadcasts, and makes it usable as
 * a highlight.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * The id, type and name are also passed to BaseHighlightVo as idHL, typeHL and titleHL, so copy()
 * keeps them matched.
 */
data class StreamingItemVo(
    val id: Int?,
    val typology: String?,
    val name: String?,
    val type: String?,
    val urlIos: String?,
    val urlWeb: String?,
    val urlAndroid: String?,
    val urlConfig: String?,
    val urlStreaming: String?,
    val contentApiUrl: String?,
    val broadcasts: List<BroadcastItemVo>?
) : BaseHighlightVo(
    idHL = id,
    typeHL = type,
    titleHL = name,
)
