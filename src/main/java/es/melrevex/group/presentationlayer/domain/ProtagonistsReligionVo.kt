/*
 * Carries a title and nullable search items as a ProtagonistReligionItem search view type.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class ProtagonistsReligionVo(
    val title: String?,
    val list: List<SearchItemVo?>
):ItemSearchViewType.ProtagonistReligionItem()
