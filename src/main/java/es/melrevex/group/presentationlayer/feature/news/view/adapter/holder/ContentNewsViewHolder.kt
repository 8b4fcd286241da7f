/*
 * Binds a BlockNewsViewType row by passing false to the project's setVisibility helper on the item
 * view. It sets no content and no click listener, so this row type never invokes the callback.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ContentNewsViewHolder(itemView: View) : BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {
    /**
     * The callback is accepted to satisfy BaseViewTypeHolder but is not used.
     */
    override fun onBind(component: BlockNewsViewType, callback: ((NewsActionView) -> Unit)) {
        itemView.setVisibility(false)
    }
}
