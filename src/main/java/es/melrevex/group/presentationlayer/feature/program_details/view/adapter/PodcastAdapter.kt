/*
 * Shows a program's podcast list in a RecyclerView with three row kinds: a header, an audio row
 * and a fallback podcast row. Each row kind has its own holder and layout, chosen by view type.
 * updateData replaces the displayed list in place and lets DiffUtil send fine-grained change
 * notifications. Items are matched across the old and new lists by their AudioVo item id. Row
 * actions reach the callback as PodcastActionView.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastHeaderViewHolder
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder.ProgramAudiosItemViewHolder
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder.ProgramPodcastItemViewHolder
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class PodcastAdapter(
    itemList: List<ItemPodcastViewType>,
    callback: (PodcastActionView) -> Unit
) : BaseViewTypeAdapter<ItemPodcastViewType, BaseViewTypeHolder<ItemPodcastViewType, PodcastActionView>, PodcastActionView>(
    itemList,
    callback
) {

    class PodcastsDiffUtilCallback(
        private val newItems: List<ItemPodcastViewType>,
        private val oldItems: List<ItemPodcastViewType>
    ) : BaseUtilCallback<ItemPodcastViewType>(newItems, oldItems) {
        /**
         * Invoked by the calculation to determine whether the two objects
         * represent the same Item.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false
         * if they are different.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both entries are cast to AudioVo, so a non-AudioVo entry in either list throws
            // ClassCastException. Two entries whose item or id is null count as the same.
            return (oldItems[oldItemPosition] as AudioVo).item?.id == (newItems[newItemPosition] as AudioVo).item?.id
        }
    }

    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemPodcastViewType, PodcastActionView> {
        // Any type other than header or audio gets the podcast holder. This mapping must stay in
        // step with getLayoutResourceIdByViewType so each holder inflates the layout it expects.
        return when (viewType) {
            ItemPodcastViewType.PodcastViewType.TYPE_HEADER.type -> PodcastHeaderViewHolder(view)
            ItemPodcastViewType.PodcastViewType.TYPE_AUDIO.type -> ProgramAudiosItemViewHolder(view)
            else -> ProgramPodcastItemViewHolder(view)
        }
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return when (viewType) {
            ItemPodcastViewType.PodcastViewType.TYPE_HEADER.type -> R.layout.item_program_details_audios_header
            ItemPodcastViewType.PodcastViewType.TYPE_AUDIO.type -> R.layout.item_program_details_audios
            else -> R.layout.item_program_details_podcast
        }
    }

    /**
     * A null argument, or a null itemList, leaves the adapter unchanged.
     */
    fun updateData(components: List<ItemPodcastViewType>?) {
        components?.let { newComponentsList ->
            itemList?.let { componentsOnScreen ->
                val diffResult =
                    DiffUtil.calculateDiff(PodcastsDiffUtilCallback(newComponentsList, componentsOnScreen.toList()))
                // The diff was computed against a toList copy, so clearing here cannot disturb the
                // old-list side of the result.
                componentsOnScreen.clear()
                componentsOnScreen.addAll(newComponentsList)
                // Updates are dispatched after the backing list holds the new items, so the
                // notified positions match what binding reads.
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }
}
