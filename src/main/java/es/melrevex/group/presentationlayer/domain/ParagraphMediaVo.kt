/*
 * Holds a media paragraph as a search-list media item. Only id is required, and every other field
 * defaults to null.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class ParagraphMediaVo(
    val id: String,
    val url: String? = null,
    val type: String? = null,
    val shortTitle: String? = null,
    val title: String? = null,
    val footer: String? = null,
    val author: String? = null,
    val source: String? = null,
    val image: String? = null,
    val media: List<AssetMediaVo>? = null
) : ItemSearchViewType.MediaItem()
