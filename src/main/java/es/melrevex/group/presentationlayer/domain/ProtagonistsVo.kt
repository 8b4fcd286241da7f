/*
 * Carries a title and nullable search items as a ProtagonistItem search view type.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class ProtagonistsVo(
    val title: String?,
    val list: List<SearchItemVo?>
):ItemSearchViewType.ProtagonistItem()
