/*
 * Single ItemSearchViewType.AlsoListItem whose content is a whole list of SearchItemVo entries.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class AlsoListVo (
    val content: List<SearchItemVo>
    ) : ItemSearchViewType.AlsoListItem()
