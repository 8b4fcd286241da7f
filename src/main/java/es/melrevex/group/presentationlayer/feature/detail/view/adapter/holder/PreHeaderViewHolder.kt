/*
 * Binds the pre-header block of a detail screen. A PreHeaderVo supplies a title and a list of
 * buttons, and the buttons are shown in a nested horizontal RecyclerView through a HeaderAdapter.
 * Each bind sets a new layout manager and adapter, and actions from the nested list are passed on
 * to this holder's callback. The whole row is hidden when the title is null or empty.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PreHeaderVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.HeaderAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

internal class PreHeaderViewHolder(itemView: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val contentRecycler: RecyclerView by lazy { itemView.findViewById(R.id.detail_header__container__list) }
    private val titleLabel: TextView by lazy { itemView.findViewById(R.id.detail_header__label__title) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit?) {

        val vo = item as? PreHeaderVo
        vo?.let {
            titleLabel.text = vo.title
            // A null or empty title hides the whole item view. For example, a title of "" makes
            // isNotEmpty false, so isVisible becomes false; the buttons are still bound but cannot
            // be seen.
            itemView.isVisible = vo.title?.isNotEmpty() == true
            titleLabel.isVisible = itemView.isVisible

            with(contentRecycler) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A null title becomes an empty string for the header adapter; each bind shows its
                // own buttons and title.
                adapter = HeaderAdapter(vo.btnList?.toMutableList(), { callback(it) }, vo.title ?: "")
            }
        }
    }
}
