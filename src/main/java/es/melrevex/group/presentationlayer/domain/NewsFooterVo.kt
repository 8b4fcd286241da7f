/*
 * Acts as the footer item in search results, and its id defaults to 0.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class NewsFooterVo(
    val id: Int = 0
        ) : ItemSearchViewType.FooterItem()
