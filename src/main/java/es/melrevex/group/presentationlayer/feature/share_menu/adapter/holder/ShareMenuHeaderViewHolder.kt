/*
 * Shows the share menu header row. The public constructor inflates the header layout into the
 * parent, and onBind copies the title, subtitle and duration of a Header item into three text
 * views.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuItem

class ShareMenuHeaderViewHolder
    private constructor(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        // The layout is inflated with attachToRoot set to false because RecyclerView attaches the
        // row itself.
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_menu_header, parent, false)
        )

        // Instances.

        private val titleTv by lazy {
            // Each lookup runs once, on first access, and the result is reused on every later
            // bind.
            itemView.findViewById<AppCompatTextView>(R.id.item_share_menu_header__label__title)
        }
        private val subtitleTv by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.item_share_menu_header__label__subtitle)
        }
        private val durationTv by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.item_share_menu_header__label__duration)
        }

        // Functions.

        fun onBind(item: ShareMenuItem.Header) {

            titleTv.text = item.title
            subtitleTv.text = item.subtitle
            durationTv.text = item.duration
        }
    }
