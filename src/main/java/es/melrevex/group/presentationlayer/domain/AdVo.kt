/*
 * Wraps an AdsType as an ItemSearchViewType.AdItem so it can sit among other items of that view
 * type.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.ads.AdsType
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class AdVo (
    val type : AdsType
): ItemSearchViewType.AdItem()
