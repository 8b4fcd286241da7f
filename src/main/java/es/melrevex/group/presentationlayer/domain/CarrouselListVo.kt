/*
 * Wraps a non-null list of search items so a whole carousel counts as one search view-type entry.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class CarrouselListVo(
    val content: List<SearchItemVo>
) : ItemSearchViewType.CarrouselItem()
