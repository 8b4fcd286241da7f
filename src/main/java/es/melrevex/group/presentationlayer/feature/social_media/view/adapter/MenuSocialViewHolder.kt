/*
 * Binds one social-menu row. When the item is a MenuSocialItemVo, the row shows its icon and name,
 * and a tap on the row sends an ItemSocialActionMenu action carrying that item. Child views are
 * found lazily on the first bind.
 */
package es.melrevex.group.presentationlayer.feature.social_media.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MenuSocialItemVo
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.ItemMenuViewType
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.MenuActionView
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MenuSocialViewHolder(itemView: View) :
        BaseViewTypeHolder<ItemMenuViewType, MenuActionView>(itemView = itemView) {
    private val container = itemView
    /**
     * The lazy lookup runs findViewById once per holder, the first time onBind touches the view.
     */
    private val iconImg by lazy { itemView.findViewById<ImageView>(R.id.item_menu_social__img__icon) }
    private val titleLabel by lazy { itemView.findViewById<TextView>(R.id.item_menu_social__label__title) }

    override fun onBind(item: ItemMenuViewType, callback: (MenuActionView) -> Unit) {
        (item as? MenuSocialItemVo)?.let { vo ->
            iconImg.setImageResource(vo.icon)
            titleLabel.text = vo.name

            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows.
            container.setOnClickListener {
                callback(MenuActionView.ItemSocialActionMenu(vo))
            }
        }
    }
}
