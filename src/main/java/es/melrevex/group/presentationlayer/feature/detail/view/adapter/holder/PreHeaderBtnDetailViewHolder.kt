/*
 * Binds a single button of a detail pre-header. For a DetailHeaderBtnVo it shows the button's
 * title, and a click reports an ItemPreHeaderAction that carries the holder's constructor title
 * together with the button. Any other item type leaves the view as it was.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.DetailHeaderBtnVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

internal class PreHeaderBtnDetailViewHolder(itemView: View, val title: String): BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val container: View = itemView
    private val contentLabel: TextView by lazy { itemView.findViewById(R.id.item_detail_header__label__program) }

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit?) {
        val vo = item as? DetailHeaderBtnVo
        vo?.let {
            contentLabel.text = it.title

            // The action pairs the title given at construction, not the button's own title, with
            // the tapped button.
            container.setOnClickListener { callback.invoke(SearchActionView.ItemPreHeaderAction(title, vo)) }
        }
    }
}
