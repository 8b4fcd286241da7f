/*
 * Adapter for the social-media menu list. It passes the item list and the click callback to
 * BaseViewTypeAdapter. For any requested view type it supplies the item_menu_social layout and a
 * MenuSocialViewHolder built on the view it receives.
 */
package es.melrevex.group.presentationlayer.feature.social_media.view.adapter

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.ItemMenuViewType
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.MenuActionView
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MenuSocialAdapter(itemList: List<ItemMenuViewType>,
                        callback: (MenuActionView) -> Unit) :
            BaseViewTypeAdapter<ItemMenuViewType, BaseViewTypeHolder<ItemMenuViewType, MenuActionView>, MenuActionView>(itemList = itemList,
                                                                                                                        callback = callback) {
    /**
     * The viewType is ignored, so every row gets a MenuSocialViewHolder whatever kind of item it
     * shows.
     */
    override fun getHolder(viewType: Int,
                           view: View): BaseViewTypeHolder<ItemMenuViewType, MenuActionView> =
            MenuSocialViewHolder(itemView = view)


    /**
     * Every view type maps to this one layout, so it must hold the icon and title ids that
     * MenuSocialViewHolder looks up.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int = R.layout.item_menu_social
}
