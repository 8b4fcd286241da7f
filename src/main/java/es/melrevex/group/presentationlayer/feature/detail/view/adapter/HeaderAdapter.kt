/*
 * Shows a list in which every item, whatever its view type, is bound by a
 * PreHeaderBtnDetailViewHolder inflated from item_btn_detail_header and given the title passed to
 * the adapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.PreHeaderBtnDetailViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class HeaderAdapter(
    componentList: MutableList<ItemSearchViewType>?,
    callback: (SearchActionView) -> Unit,
    private val title: String
) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>, SearchActionView>(
    componentList,
    callback
) {

    /**
     * viewType is ignored here and in getLayoutResourceIdByViewType, so every row gets the same
     * holder class, the same layout and the same title.
     */
    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> {
        return PreHeaderBtnDetailViewHolder(view, this.title)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int) =
         R.layout.item_btn_detail_header
}
