/*
 * Wraps a paragraph's text content as a search-list content item.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class ParagraphVo(
    val content: String
) : ItemSearchViewType.ContentItem()
