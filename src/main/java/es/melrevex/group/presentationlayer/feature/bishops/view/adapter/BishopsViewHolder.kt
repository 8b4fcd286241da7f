/*
 * Binds one category row: a name label, expand and collapse labels, and a nested list of that
 * category's bishops. The nested SingleBishopAdapter is created once per holder and reused on
 * every rebind. Its click actions are unwrapped and sent to the bishop callback supplied by the
 * outer adapter. Expanding animates the nested list into view; collapsing hides it without
 * animation.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import es.melrevex.group.presentationlayer.databinding.ItemBishopsCategoryBinding
import es.melrevex.group.presentationlayer.domain.BishopCategoryVo
import es.melrevex.group.presentationlayer.domain.BishopItemVo
import es.sdos.library.androidextensions.layoutInflater

class BishopsViewHolder private constructor(
    private val binding: ItemBishopsCategoryBinding,
    private val bishopCallback: (BishopItemVo) -> Unit
) : RecyclerView.ViewHolder(binding.root){

    constructor(parent: ViewGroup, clickCallback: (BishopItemVo) -> Unit)
            : this(
        ItemBishopsCategoryBinding.inflate(parent.layoutInflater, parent, false),
        clickCallback
    )

    fun onBind(item: BishopCategoryVo) {
        // A new LinearLayoutManager is set on each bind, but an existing adapter is kept, so the
        // cast below finds the SingleBishopAdapter made here.
        initAdapter()
        // A null items list leaves the nested adapter showing the bishops of the category this
        // holder showed before.
        item.items?.let {
            (binding.itemBishopsCategoryListBishops.adapter as SingleBishopAdapter).itemList = it
        }
        binding.itemBishopsCategoryLabelName.text = item.catName
        // Visibility is not reset on bind, so a recycled row keeps the expanded or collapsed state
        // it had before.
        binding.itemBishopsCategoryLabelExpand.setOnClickListener { _ ->
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.itemBishopsCategoryListBishops.visibility = View.VISIBLE
            binding.itemBishopsCategoryLabelExpand.visibility = View.GONE
            binding.itemBishopsCategoryLabelCollapse.visibility = View.VISIBLE
        }
        binding.itemBishopsCategoryLabelCollapse.setOnClickListener { _ ->
            binding.itemBishopsCategoryListBishops.visibility = View.GONE
            binding.itemBishopsCategoryLabelExpand.visibility = View.VISIBLE
            binding.itemBishopsCategoryLabelCollapse.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        with(binding.itemBishopsCategoryListBishops) {
            layoutManager = LinearLayoutManager(context)
            if (adapter == null) adapter = createAdapter()
        }
    }

    private fun createAdapter(): SingleBishopAdapter =
        SingleBishopAdapter { item -> when (item) {
            is BishopsActionView.BishopClickAction -> {
                bishopCallback(item.bishop)
            }
        } }
}
