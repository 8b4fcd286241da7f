/*
 * Carries a featured item's fields and also serves as an entry in a highlight list.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType

/**
 * The view type is chosen once at construction: a type in the three-string list gives TYPE_MEDIA,
 * and anything else, null included, gives TYPE_BULLETIN.
 */
data class FeaturedVo(
    val id: Int?,
    val title: String?,
    val themeName: String,
    val duration: Int?,
    val image: String?,
    val type: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val allowDownload: Boolean,
    val media: List<MediaFeaturedVo>?
) : ItemHighlightViewType(
    if (listOf("audio-streaming", "station-streaming", "s")
            .contains(type)) ItemHighlightViewType.HighlightViewType.TYPE_MEDIA.type
    else ItemHighlightViewType.HighlightViewType.TYPE_BULLETIN.type)
