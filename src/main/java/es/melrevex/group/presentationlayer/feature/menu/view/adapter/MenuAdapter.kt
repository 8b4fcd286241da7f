/*
 * Feeds a RecyclerView with menu entries of two view types. Each item is classed as social or
 * plain, and that type chooses both the layout and the holder; only the social holder receives the
 * click callback. updateData replaces the list in place and lets DiffUtil dispatch the changes,
 * matching rows by id.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.MenuoptionVo
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MenuAdapter(
    itemListMenuViewType: List<ItemMenuViewType>,
    callback: (MenuActionView) -> Unit,
    val isSubmenu: Boolean = false
) : BaseViewTypeAdapter<ItemMenuViewType, BaseViewTypeHolder<ItemMenuViewType, MenuActionView>, MenuActionView>(
    itemListMenuViewType,
    callback
) {
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return when (viewType) {
            // A fresh instance is built only to read its id, so this branch matches 1 and the next
            // matches 2; any other type falls back to the plain layout.
            ItemMenuViewType.Item1().viewTypeId -> {R.layout.item_menu}
            ItemMenuViewType.SocialItem().viewTypeId -> {R.layout.view_menu_social}
            else -> {R.layout.item_menu}
        }
    }

    override fun getIdViewTypeByItem(item: ItemMenuViewType): Int {
        // An entry counts as social only when it is a MenuoptionVo whose option has icineticType
        // "social_menu"; a null option or any other item gives 1.
        return when (item is MenuoptionVo && item.option?.icineticType == "social_menu") {
            true -> ItemMenuViewType.SocialItem().viewTypeId
            false -> ItemMenuViewType.Item1().viewTypeId
        }
    }

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemMenuViewType, MenuActionView> {
        return when (viewType) {
            ItemMenuViewType.Item1().viewTypeId -> {
                MenuBlockViewHolder(view, isSubmenu)
            }
            ItemMenuViewType.SocialItem().viewTypeId -> {
                MenuBlockSocialViewHolder(view, callback)
            }
            else -> {
                MenuBlockViewHolder(view, isSubmenu)
            }
        }
    }


    fun updateData(items: List<ItemMenuViewType>?) {
        items?.let { newItems ->
            itemList?.let { oldItems ->
                val result = DiffUtil.calculateDiff(MenuDiffUtilCallback(newItems, oldItems.toList()))
                oldItems.clear()
                oldItems.addAll(newItems)
                result.dispatchUpdatesTo(this)
            }
        }
    }

    class MenuDiffUtilCallback(private var new: List<ItemMenuViewType>,
                                 private var old: List<ItemMenuViewType>
    ) : BaseUtilCallback<ItemMenuViewType>(new, old) {


        /**
         * Both sides are cast to MenuoptionVo, so a list that holds any other item type throws
         * here.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition] as MenuoptionVo
            val newItem = new[newItemPosition] as MenuoptionVo
            return oldItem.id == newItem.id
        }
    }
}
