/*
 * Carries a title, a type string and two URLs, all nullable, as a PreHeaderItem search view type.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class DetailHeaderBtnVo(
    val title: String?,
    val icineticType: String?,
    val contentApiUrl: String?,
    val contentUrl: String?
) : ItemSearchViewType.PreHeaderItem()
