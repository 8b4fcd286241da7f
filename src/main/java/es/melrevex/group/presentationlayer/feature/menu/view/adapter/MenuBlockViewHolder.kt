/*
 * Binds one menu option row: the title, an optional icon, a tap action on the whole row and a tap
 * action on the "more" arrow. For a MenuoptionVo item it fills the views and shows or hides the
 * arrow and divider depending on whether the option has submenu options. Any other item type only
 * gets a row click that reports MenuActionView.None. getIcon turns a resource id into an
 * android.resource URI string, so string icons and resource icons both go through loadWithGlide.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.adapter

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MenuoptionVo
import es.melrevex.group.presentationlayer.domain.OptionVo
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MenuBlockViewHolder(
    itemView: View,
    val isSubmenu: Boolean = false
) : BaseViewTypeHolder<ItemMenuViewType, MenuActionView>(itemView) {

    private val container = itemView
    private val titleSection by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_menu__label__title) }
    private val imageSection by lazy { itemView.findViewById<AppCompatImageView>(R.id.item_menu__img__icon) }
    private val moreImg by lazy { itemView.findViewById<ImageView>(R.id.item_menu__img__more) }
    private val moreDivider by lazy { itemView.findViewById<View>(R.id.item_menu__view__divider_more) }

    /**
     * @inheritdoc
     */
    override fun onBind(item: ItemMenuViewType, callback: (MenuActionView) -> Unit) {
        (item as? MenuoptionVo)?.also { vo ->
            titleSection.text = vo.option?.title
            with(imageSection) {
                // The icon view is visible when either an icon string or an icon id is set, and is
                // hidden otherwise.
                if (vo.option?.icon != null || vo.option?.iconId != null) {
                    visibility = View.VISIBLE
                    // A null result from getIcon is passed on as an empty string.
                    loadWithGlide(getIcon(container.context, vo.option) ?: "", R.drawable.ic_nav_home)
                    // Only top-level menus tint the icon with menu_icon_tint; submenu holders
                    // leave the image colours unchanged.
                    if(!isSubmenu){
                        ImageViewCompat.setImageTintList(imageSection,ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.menu_icon_tint)))
                    }
                } else visibility = View.GONE
            }
            container.setOnClickListener {
                callback(MenuActionView.ItemContentActionMenu(vo))
            }
            // The "more" views are looked up from the layout and may be absent, so each use is
            // null-checked.
            moreImg?.let { moreIcon ->
                moreIcon.setOnClickListener {
                    callback(MenuActionView.ItemSubMenuActionMenu(vo))
                }
            }
            // Both branches set visibility because holders are reused, so an arrow from an earlier
            // row must be hidden again.
            if (!vo.submenuoptions.isNullOrEmpty()) {
                moreDivider?.let { divider ->
                    divider.setVisibility(true)
                }
                moreImg?.let { moreIcon ->
                    moreIcon.setVisibility(true)
                }
            } else {
                moreDivider?.let { divider ->
                    divider.setVisibility(false)
                }
                moreImg?.let { moreIcon ->
                    moreIcon.setVisibility(false)
                }
            }
        } ?: container.setOnClickListener {
            callback(MenuActionView.None)
        }
    }


    private fun getIcon(context: Context?, option: OptionVo): String? =
        if (TextUtils.isEmpty(option.icon) && option.iconId != null && option.iconId?.let { it > 0 } == true)
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
                    context?.resources?.getResourcePackageName(option.iconId!!) + '/' +
                    context?.resources?.getResourceTypeName(option.iconId!!) + '/' +
                    context?.resources?.getResourceEntryName(option.iconId!!)
            ).toString() else option.icon
}
