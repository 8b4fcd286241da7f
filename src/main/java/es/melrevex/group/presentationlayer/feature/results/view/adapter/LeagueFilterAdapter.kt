/*
 * Lists leagues as a single-choice filter. Tapping a row stores it as selectedItem and rebinds
 * every row, so only the matching row shows the check image, grey background and selected text
 * style. The choice is then reported through callback as an ItemClickAction. itemList holds
 * ItemLeagueFilterViewType entries, but only LeagueItemVo rows are bound. updateData swaps in a
 * new list through a DiffUtil pass keyed on league id.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.LeagueFilterActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemLeagueFilterViewType

class LeagueFilterAdapter(
    val itemList: MutableList<ItemLeagueFilterViewType>,
    val callback: (action: LeagueFilterActionView) -> Unit
) : RecyclerView.Adapter<LeagueFilterAdapter.LeagueFilterViewHolder>() {

    /**
     * Starts as null, so no row is highlighted until the first tap. updateData does not reset it,
     * so an equal item in a new list stays highlighted.
     */
    private var selectedItem: LeagueItemVo? = null

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_filter_element, parent, false)
        return LeagueFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeagueFilterViewHolder, position: Int) {
        val item = itemList[position]
        // Entries of any other type are inflated but left unbound and have no click listener.
        if (item is LeagueItemVo) {
            with(holder) {
                nameLabel.text = item.name
                itemContainer.setOnClickListener { setSelected(item) }
                // Both branches set visibility, background and text style, because a recycled
                // holder keeps whatever the row it showed before had.
                if (selectedItem == item) {
                    selectedImg.visibility = View.VISIBLE
                    itemContainer.setBackgroundColor(
                        ResourcesCompat.getColor(
                            itemContainer.context.resources,
                            R.color.grey_search,
                            null
                        )
                    )
                    TextViewCompat.setTextAppearance(
                        nameLabel,
                        R.style.SearchOrderTextSelected
                    )
                } else {
                    // INVISIBLE keeps the image's layout space, unlike GONE.
                    selectedImg.visibility = View.INVISIBLE
                    itemContainer.setBackgroundColor(
                        ResourcesCompat.getColor(
                            itemContainer.context.resources,
                            android.R.color.transparent,
                            null
                        )
                    )
                    TextViewCompat.setTextAppearance(
                        nameLabel,
                        R.style.SearchOrderTextUnSelected
                    )
                }
            }
        }
    }

    fun updateData(items: List<LeagueItemVo>) {
        val diffResult = DiffUtil.calculateDiff(
            LeagueFilterDiffUtilCallback(
                items,
                itemList.toList()
            )
        )
        itemList.clear()
        itemList.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the old highlight without needing its
     * position. The callback fires even when the same item is tapped again.
     */
    fun setSelected(item: LeagueItemVo) {
        selectedItem = item
        notifyDataSetChanged()
        callback(LeagueFilterActionView.ItemClickAction(item))
    }

    class LeagueFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then kept for the holder's lifetime.
         */
        val itemContainer by lazy {
            itemView.findViewById<LinearLayout>(R.id.item_filter__container)
        }
        val nameLabel by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.item_filter__label__name)
        }
        val selectedImg by lazy {
            itemView.findViewById<AppCompatImageView>(R.id.item_filter__img__selected)
        }
    }

    class LeagueFilterDiffUtilCallback(
        private val new: List<ItemLeagueFilterViewType>,
        private val old: List<ItemLeagueFilterViewType>
    ) : BaseUtilCallback<ItemLeagueFilterViewType>(new, old) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A non-league entry gives a null id, so two such entries, or two leagues whose id is
            // null, count as the same row.
            return (old[oldItemPosition] as? LeagueItemVo)?.id ==
                    (new[newItemPosition] as? LeagueItemVo)?.id
        }
    }
}
