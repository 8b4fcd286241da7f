/*
 * Shows a fixed list of result filters with one marked as selected, and reports taps back through
 * the callback. The chosen filter lives only in selectedItem. Tapping a row stores it there,
 * rebinds every row so the old and new selection both redraw, and then emits an ItemClickAction.
 * Binding compares each row with selectedItem by equality to pick the highlighted or the plain
 * look.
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
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ResultsFilterVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.ResultsFilterActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemResultsFilterViewType

class ResultsFilterAdapter(
    selected: ResultsFilterVo,
    val itemList: List<ItemResultsFilterViewType>,
    val callback: (ResultsFilterActionView) -> Unit
) : RecyclerView.Adapter<ResultsFilterAdapter.ResultsFilterViewHolder>() {

    /**
     * Starts as the filter passed in. If that filter equals no entry in itemList, no row is
     * highlighted until the user taps one.
     */
    private var selectedItem: ResultsFilterVo = selected


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsFilterViewHolder {
        return ResultsFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_element, parent, false)
        )
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ResultsFilterViewHolder, position: Int) {
        // Entries that are not a ResultsFilterVo are skipped, and the holder's views keep whatever
        // they showed before.
        val filter = itemList[position] as? ResultsFilterVo
        if (filter != null) {
            holder.nameLabel.text = filter.name

            holder.itemContainer.setOnClickListener { setSelected(filter) }
            // Both branches set the icon, background and text style, because a recycled holder
            // keeps the look of the row it last showed.
            if (selectedItem == filter) {
                holder.selectedImg.visibility = View.VISIBLE
                holder.itemContainer.setBackgroundColor(
                ResourcesCompat.getColor(holder.itemContainer.context.resources, R.color.grey_search, null)
                )
                TextViewCompat.setTextAppearance(
                    holder.nameLabel,
                    R.style.SearchOrderTextSelected
                )
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the selection changes.
                holder.selectedImg.visibility = View.INVISIBLE
                holder.itemContainer.setBackgroundColor(ResourcesCompat.getColor(holder.itemContainer.context.resources, android.R.color.transparent, null))
                TextViewCompat.setTextAppearance(
                    holder.nameLabel,
                    R.style.SearchOrderTextUnSelected
                )
            }
        }
    }

    fun setSelected(item: ResultsFilterVo) {
        selectedItem = item
        // A full refresh is used because the position of the previously selected row is not
        // tracked.
        notifyDataSetChanged()
        callback.invoke(ResultsFilterActionView.ItemClickAction(item))
    }

    class ResultsFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached for the holder's lifetime.
         */
        val itemContainer: LinearLayout by lazy { itemView.findViewById(R.id.item_filter__container) }
        val nameLabel: AppCompatTextView by lazy { itemView.findViewById(R.id.item_filter__label__name) }
        val selectedImg: AppCompatImageView by lazy { itemView.findViewById(R.id.item_filter__img__selected) }
    }
}
