/*
 * Groups artists and artist groups into a single artists item for the search results adapter.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class NewsArtistVo(
    val artists: List<ArtistVo>?,
    val artistGroups: List<ArtistVo>?
) : ItemSearchViewType.ArtistsItem()
