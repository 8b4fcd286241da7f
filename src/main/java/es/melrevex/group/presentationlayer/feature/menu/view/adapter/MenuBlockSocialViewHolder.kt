/*
 * Shows the menu's social block as a grid of social entries supplied by SocialManager. On each
 * bind it reads the social list, but only fills the inner RecyclerView while that view has no
 * adapter yet, giving it a GridLayoutManager with the manager's span and a MenuSocialAdapter. Taps
 * on the entries go to the constructor's callback, and the bound item's own data is not used.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MenuSocialItemVo
import es.melrevex.group.presentationlayer.feature.social_media.SocialManager
import es.melrevex.group.presentationlayer.feature.social_media.view.adapter.MenuSocialAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MenuBlockSocialViewHolder(
    itemView: View,
    val callback: (MenuActionView) -> Unit
) : BaseViewTypeHolder<ItemMenuViewType, MenuActionView>(itemView) {

    private val socialRv by lazy { itemView.findViewById<RecyclerView>(R.id.view_menu_social__rv__content) }

    /**
     * Built once per holder from the item view's context, so every bind reads from the same
     * manager.
     */
    private val socialManager = SocialManager(itemView.context)


    /**
     * @inheritdoc
     */
    override fun onBind(item: ItemMenuViewType, callback: (MenuActionView) -> Unit) {

        val socialList = socialManager.getSocialList().socialList

        with(socialRv) {
            // The adapter check makes setup happen only once per holder; a recycled holder keeps
            // the grid and list it was first given.
            if (adapter == null) {
                layoutManager = GridLayoutManager(context, socialManager.getSocialSpan())
                adapter = createAdapter(socialList)
            }
        }
    }

    /**
     * toMutableList hands the adapter its own new list rather than the manager's instance.
     */
    private fun createAdapter(socials: List<MenuSocialItemVo>) =
        MenuSocialAdapter(
            socials.toMutableList(),
            callback
        )

}
