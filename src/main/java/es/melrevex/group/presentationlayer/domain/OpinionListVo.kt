/*
 * Wraps search items as one ItemSearchViewType.OpinionListItem; the list itself is non-null.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class OpinionListVo(
    val content: List<SearchItemVo>
) : ItemSearchViewType.OpinionListItem()
