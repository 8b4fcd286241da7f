/*
 * Binds the news list header by putting the title of the first entry in a ComponentVo's items into
 * the label.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsHeaderViewHolder(itemView: View) :
    BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val titleLabel: TextView by lazy { itemView.findViewById(R.id.item_news_header__label__title) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {

       ( item as? ComponentVo)?.let {
           // A null or empty items list, or an item of another type, leaves the label's text as it
           // was from an earlier bind.
           it.items?.let { itms -> if(itms.isNotEmpty()) titleLabel.text = itms[0].title  }
        }


    }
}
