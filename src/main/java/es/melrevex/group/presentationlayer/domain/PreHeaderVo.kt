/*
 * Holds a pre-header's title, icon and buttons as an item type for search views.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class PreHeaderVo(
    val title: String?,
    val icon: String?,
    val btnList: List<DetailHeaderBtnVo>?
) : ItemSearchViewType.PreHeaderItem(){}
