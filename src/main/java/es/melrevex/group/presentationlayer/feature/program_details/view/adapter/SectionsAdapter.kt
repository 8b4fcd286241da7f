/*
 * Shows a program's sections in a RecyclerView built on BaseViewTypeAdapter, with one layout and
 * one SectionsViewHolder for every view type. updateData replaces the adapter's list in place and
 * dispatches a DiffUtil result, so only changed rows are redrawn. SectionsDiffUtilCallback decides
 * which rows are the same by comparing LinkVo ids.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.LinkVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.SectionsActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder.SectionsViewHolder
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemSectionsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SectionsAdapter(
    sections: List<ItemSectionsViewType>?,
    callback: (SectionsActionView) -> Unit
) :
    BaseViewTypeAdapter<ItemSectionsViewType, BaseViewTypeHolder<ItemSectionsViewType, SectionsActionView>, SectionsActionView>(
        sections, callback
    ) {

    /**
     * viewType is ignored, so every row gets the same holder.
     */
    override fun getHolder(
        viewType: Int, view: View
    ): BaseViewTypeHolder<ItemSectionsViewType, SectionsActionView> {
        return SectionsViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_program_details_sections
    }

    /**
     * Null items, or an adapter that has no list yet, leave everything unchanged.
     */
    fun updateData(items: List<ItemSectionsViewType>?) {
        if (items != null) {
            val oldItems = getItemList()

            if (oldItems != null) {
                // The old list is copied so the callback keeps the previous rows after the live
                // list is cleared below; the new list goes first to match the constructor.
                val diffCallback = SectionsDiffUtilCallback(items, oldItems.toList())
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                oldItems.clear()
                oldItems.addAll(items)

                // Dispatched after the swap, so the adapter already reports the new rows when the
                // RecyclerView applies the inserts, removals and changes.
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    class SectionsDiffUtilCallback(
        private val new: List<ItemSectionsViewType?>,
        private val old: List<ItemSectionsViewType?>
    ) : BaseUtilCallback<ItemSectionsViewType?>(new, old) {

        /**
         * Every item must be a LinkVo, or the cast throws ClassCastException; two rows with equal
         * ids count as the same item even if their other fields differ.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldLink = old[oldItemPosition] as LinkVo
            val newLink = new[newItemPosition] as LinkVo

            return oldLink.id == newLink.id
        }
    }
}
