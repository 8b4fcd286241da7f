/*
 * Shows the artists and artist groups of a news item as a two-column grid nested inside a
 * detail-screen cell. onBind accepts only NewsArtistVo items and hands them to renderArtist.
 * renderArtist hides the whole section when both lists are null or empty; otherwise it rebuilds
 * the grid with a new ArtistAdapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.NewsArtistVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.ArtistAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class DetailNewsArtistsViewHolder(itemView: View) :
    BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val artistsContainer by lazy { itemView.findViewById<LinearLayout>(R.id.fragment_detail__container__related_artists) }

    private val artistsRecycler by lazy { itemView.findViewById<RecyclerView>(R.id.fragment_detail__rv__artist) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? NewsArtistVo)?.let { data ->
            renderArtist(data)
        }
    }

    private fun renderArtist(detail: NewsArtistVo) {
        // isNullOrEmpty treats null like an empty list, and the section hides only when both lists
        // are null or empty, so one non-empty list is enough to show it.
        if (detail.artists.isNullOrEmpty() && detail.artistGroups.isNullOrEmpty()) {
            artistsContainer.visibility = View.GONE
            return
        }

        // Set back to visible explicitly because a recycled holder may still be GONE from a
        // previous empty item.
        artistsContainer.visibility = View.VISIBLE
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // nested RecyclerView held before.
        artistsRecycler.layoutManager =
            GridLayoutManager(artistsRecycler.context, 2)
        // Artists come first, then groups, and orEmpty lets either list be null. For example, 3
        // artists and 2 groups give 5 cells in three rows of two, with one cell in the last row.
        val artistList = (detail.artists.orEmpty() + detail.artistGroups.orEmpty()).toMutableList<ItemNewsViewType>()
        artistsRecycler.adapter = createArtistAdapter(artistList) { }
    }

    private fun createArtistAdapter(
        items: MutableList<ItemNewsViewType>,
        callback: (NewsActionView) -> Unit
    ) = ArtistAdapter(items, callback)
}
