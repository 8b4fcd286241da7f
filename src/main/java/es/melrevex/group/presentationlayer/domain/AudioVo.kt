/*
 * Pairs an optional media item with a podcast view type and hands type.type to the
 * ItemPodcastViewType base.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType

data class AudioVo(val type: ItemPodcastViewType.PodcastViewType,
                   val item:MediaBaseVo?) : ItemPodcastViewType(type.type)
