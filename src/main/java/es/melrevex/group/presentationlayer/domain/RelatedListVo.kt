/*
 * Groups search items under an optional title as one related-list entry in search.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class RelatedListVo(
    val relatedTitle: String?,
    val content: List<SearchItemVo>
) : ItemSearchViewType.RelatedListItem()
