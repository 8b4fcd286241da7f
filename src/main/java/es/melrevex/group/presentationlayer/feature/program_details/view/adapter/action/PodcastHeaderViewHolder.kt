/*
 * Binds a header row in the podcast list by showing the title of the item wrapped in an AudioVo;
 * the shown code never invokes the callback.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action

import android.view.View
import android.widget.TextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class PodcastHeaderViewHolder(view: View) : BaseViewTypeHolder<ItemPodcastViewType, PodcastActionView>(view) {

    private val header: TextView by lazy {
        view.findViewById<TextView>(R.id.item_program_details_header__label__header)
    }

    override fun onBind(item: ItemPodcastViewType, callback: ((PodcastActionView) -> Unit)) {
        (item as? AudioVo)?.let {
            header.text = it.item?.title
        }
    }
}
