/*
 * Pairs a highlight view type with optional media, handing type.type to the ItemHighlightViewType
 * base.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.player.view.adapter.viewtype.ItemHighlightViewType

data class HighLightMediaVo(val type: ItemHighlightViewType.HighlightViewType, val media: BaseHighlightVo?) : ItemHighlightViewType(type.type)
