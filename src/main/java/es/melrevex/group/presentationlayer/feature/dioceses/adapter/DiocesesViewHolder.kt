/*
 * Binds one group row. The row holds a nested RecyclerView listing the group's dioceses, a label
 * with the group name and count, and expand and collapse labels that show or hide that nested
 * list. Each holder builds its nested SingleDiocesesAdapter once and reuses it on later binds,
 * replacing only its itemList. A tap on a nested diocese is passed straight up through
 * diocesesCallback.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.databinding.ItemDiocesesListBinding
import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo
import es.melrevex.group.presentationlayer.domain.DiocesesListVo
import es.sdos.library.androidextensions.getString
import es.sdos.library.androidextensions.layoutInflater

class DiocesesViewHolder private constructor(
    private val binding: ItemDiocesesListBinding,
    private val diocesesCallback: (DiocesesItemsVo) -> Unit
): RecyclerView.ViewHolder(binding.root)  {

    //region - Builder
    constructor(parent: ViewGroup, clickCallback: (DiocesesItemsVo) -> Unit): this(
        ItemDiocesesListBinding.inflate(parent.layoutInflater, parent, false),
        clickCallback
    )
    //endregion

    fun onBind(item: DiocesesListVo) {
        // Must run before the cast below, which would fail while the nested adapter is still
        // unset; a new LinearLayoutManager is assigned on every bind.
        initAdapter()
        val itemList: List<DiocesesItemsVo> = item.relatedToCategory.items
        with(binding.itemDiocesesCategoryListDioceses) {
            (adapter as SingleDiocesesAdapter).itemList = itemList
        }

        // The format string receives the group name and its item count; for a group with 3
        // dioceses, it is filled with that name and 3.
        val labelName = String.format(getString(R.string.dioceses_province_name), item.name, item.relatedToCategory.items.size)
        with(binding.itemDiocesesCategoryLabelName) {
            text = labelName
        }
        with(binding) {
            itemDiocesesCategoryLabelExpand.setOnClickListener {
                // Only expanding is animated: the delayed transition animates the visibility
                // changes that follow it.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                itemDiocesesCategoryListDioceses.visibility = View.VISIBLE
                itemDiocesesCategoryLabelExpand.visibility = View.GONE
                itemDiocesesCategoryLabelCollapse.visibility = View.VISIBLE
            }

            // Both listeners are replaced on every bind, so a recycled holder keeps no handler
            // from its previous item, while visibility is not reset here.
            itemDiocesesCategoryLabelCollapse.setOnClickListener {
                itemDiocesesCategoryListDioceses.visibility = View.GONE
                itemDiocesesCategoryLabelExpand.visibility = View.VISIBLE
                itemDiocesesCategoryLabelCollapse.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        with(binding.itemDiocesesCategoryListDioceses) {
            layoutManager = LinearLayoutManager(context)
            // The adapter is kept across binds, so its callback is created once per holder.
            if (adapter == null) {
                adapter = createAdapter()
            }
        }
    }

    private fun createAdapter(): SingleDiocesesAdapter {
        return SingleDiocesesAdapter {
            when(it) {
                is DiocesesActionView.DiocesesClickAction -> {
                    diocesesCallback(it.dioceses)
                }
            }
        }
    }

}
