/*
 * Binds one program row from the news list. When the item is an ItemVo, it fills the title, host
 * and hours labels, loads the host image or a placeholder, and makes a row click emit
 * ItemProgramClickAction with that item. Any other item type emits None at once. Views are looked
 * up lazily and then reused on every rebind.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MoreProgramsViewHolder(itemView: View) : BaseViewTypeHolder<ItemNewsViewType, NewsActionView>(itemView) {

    /**
     * The row's root view, so the whole row is the click target.
     */
    private val container =
        itemView

    private val titleLabel by lazy {
        itemView.findViewById<TextView>(R.id.item_more_programs__label__title)
    }

    private val subtitleLabel by lazy {
        itemView.findViewById<TextView>(R.id.item_more_programs__label__subtitle)
    }

    private val hoursLabel by lazy {
        itemView.findViewById<TextView>(R.id.item_more_programs__label__hours)
    }

    private val hostImg by lazy {
        itemView.findViewById<ImageView>(R.id.item_more_programs__img__host)
    }

    override fun onBind(item: ItemNewsViewType, callback: (NewsActionView) -> Unit) {
        if(item is ItemVo) {
            titleLabel.text = item.title
            subtitleLabel.text = item.host
            hoursLabel.text = item.hours

            // When image is null, the elvis branch sets the placeholder directly, so a recycled
            // row does not keep a picture from an earlier item; loadWithGlide gets the same
            // placeholder.
            item.image?.let { hostImg.loadWithGlide(it, R.drawable.ic_place_holder_player ) } ?:
            hostImg.setImageResource(R.drawable.ic_place_holder_player)

            // Each bind replaces the previous listener, so a click reports the item bound last.
            container.setOnClickListener {
                callback(NewsActionView.ItemProgramClickAction(item))
            }
        } else {
            // This fires during binding, not on a click.
            callback(NewsActionView.None)
        }
    }


}
