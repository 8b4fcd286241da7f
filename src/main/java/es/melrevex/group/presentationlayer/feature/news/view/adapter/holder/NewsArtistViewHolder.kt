/*
 * Binds a block of artists. It shows or hides a section header based on the title, then fills a
 * grid RecyclerView with the artists followed by the artist groups through a new ArtistAdapter.
 * The background view is always hidden, and the show-more button is hidden once the grid is
 * filled. Items that are not a ComponentVo only get the background hidden.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.ArtistAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.utils.GridLayoutDinamicColums
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsArtistViewHolder(itemView: View) :
    BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val containerSection by lazy {
        itemView.findViewById<View>(R.id.item_multimedia__label__title_section)
    }

    private val lbSection by lazy {
        itemView.findViewById<TextView>(R.id.view_header__label__title)
    }

    private val rvMultimedia by lazy {
        itemView.findViewById<RecyclerView>(R.id.item_multimedia__rv__media)
    }

    private val viewBackgroundRv by lazy {
        itemView.findViewById<View>(R.id.item_multimedia__view__bg_rv)
    }
    private val btnShowMore by lazy {
        itemView.findViewById<Button>(R.id.item_multimedia__btn__sow_more)
    }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        // This runs before the type check, so it applies to every bound item.
        viewBackgroundRv.visibility = View.GONE

        if (item is ComponentVo) {
            // A null or empty title hides the header. Otherwise the text is set and the header is
            // made visible again, because a recycled holder may have hidden it.
            if (item.title.isNullOrEmpty()) {
                containerSection?.visibility = View.GONE
            } else {
                lbSection.text = item.title
                containerSection?.visibility = View.VISIBLE
            }

            // When both lists are null or empty, the method returns before the layout manager, the
            // adapter and the button visibility are changed.
            if (item.artists.isNullOrEmpty() && item.artistGroups.isNullOrEmpty()) return

            // A new grid layout manager is built on each bind, with the column count that
            // GridLayoutDinamicColums derives from this RecyclerView.
            rvMultimedia.layoutManager =
                GridLayoutManager(
                    rvMultimedia.context,
                    GridLayoutDinamicColums.getColumsbyDp(rvMultimedia)
                )
            // orEmpty turns null lists into empty ones, so 3 artists and null groups give 3 items.
            // Artists always come before groups.
            val items = item.artists.orEmpty() + item.artistGroups.orEmpty()
            items?.let { rvMultimedia.adapter = createAdapter(it.toMutableList(), callback) }

             btnShowMore.visibility = View.GONE
        }
    }

    /**
     * Copies the items into a new mutable list. The adapter gets the same callback, so clicks on
     * its cells reach the same consumer as this holder.
     */
    private fun createAdapter(
        items: List<ItemNewsViewType>,
        callback: (NewsActionView) -> Unit
    ): ArtistAdapter =
        ArtistAdapter(items.toMutableList(), callback)
}
