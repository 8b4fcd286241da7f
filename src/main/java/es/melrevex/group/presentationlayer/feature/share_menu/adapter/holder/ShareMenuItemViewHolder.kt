/*
 * Shows one tappable share menu row. onBind sets the icon resource and the title from an Item,
 * then installs a click listener. On a tap, that listener maps the item's type to the matching
 * ShareMenuItemAction and passes it to the caller's callback. The view lookups are lazy, so they
 * run on the first bind and are reused after that.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItemType
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.action.ShareMenuItemAction

class ShareMenuItemViewHolder
    private constructor(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_menu, parent, false)
        )

        // Instances.

        private val imgItem by lazy {
            itemView.findViewById<AppCompatImageView>(R.id.item_share_menu__img__icon)
        }
        private val txtItem by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.item_share_menu__label__title)
        }

        // Functions.

        fun onBind(
            item: ShareMenuItem.Item,
            callback: (ShareMenuItemAction) -> Unit,
        ) {

            imgItem.setImageResource(item.icon)
            txtItem.setText(item.title)

            // A new listener is set on every bind and replaces the old one, so a recycled row
            // reports the type of the item it shows now.
            itemView.setOnClickListener {

                // The mapping uses the item captured at bind time and gives one action per type;
                // for example, DOWNLOAD yields DownloadClickAction.
                callback(
                    when (item.type) {

                        ShareMenuItemType.SHARE -> ShareMenuItemAction.ShareClickAction
                        ShareMenuItemType.DOWNLOAD -> ShareMenuItemAction.DownloadClickAction
                        ShareMenuItemType.PLAYLIST -> ShareMenuItemAction.PlaylistClickAction
                        ShareMenuItemType.PROGRAM -> ShareMenuItemAction.GoToProgramClickAction
                    }
                )
            }
        }
    }
