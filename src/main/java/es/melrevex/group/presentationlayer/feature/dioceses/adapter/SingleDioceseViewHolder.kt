/*
 * Holds one diocese row. Binding shows the item's name and makes the whole row clickable,
 * reporting that item to the callback supplied by SingleDiocesesAdapter.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.databinding.ItemDiocesesSingleBinding
import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo
import es.sdos.library.androidextensions.layoutInflater

class SingleDioceseViewHolder private constructor(
    private val binding: ItemDiocesesSingleBinding,
    private val diocesesCallback: (DiocesesItemsVo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    //region - Builder
    constructor(parent: ViewGroup, clickCallback: (DiocesesItemsVo) -> Unit): this(
        ItemDiocesesSingleBinding.inflate(parent.layoutInflater, parent, false),
        clickCallback
    )
    //endregion


    fun onBind(item: DiocesesItemsVo) {
        // The listener captures the current item, and each rebind replaces it, so a recycled view
        // reports only the item it was bound to last.
        binding.root.setOnClickListener {
            diocesesCallback(item)
        }

        with(binding.itemDioceseSingleLabelName) {
            text = item.name
        }
    }
}
