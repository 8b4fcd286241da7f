/*
 * Binds a legend entry to a row that shows a coloured swatch and a title. The public constructor
 * inflates the row layout into the parent without attaching it, and both views are looked up
 * lazily on the first bind.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.LegendItemVo

class LeagueCaptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_league_caption, parent, false)
    )

    private val itemColor: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.item_caption__layout__color) }
    private val nameLabel: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_caption__label__name) }

    fun onBind(item: LegendItemVo) {
        // When pos is null, setCaptionColor is not called and the swatch background is left as it
        // was.
        item.pos?.let { pos ->
            setCaptionColor(itemColor,pos)
        }
        nameLabel.text = item.title
    }

    private fun setCaptionColor(
        view: View, pos: Int) {
        view.context?.let {
            // Positions 1, 2 and 3 pick their own ranking colour, and any other value, such as 0,
            // 4 or a negative, falls to the same colour as 3. For example, pos 5 paints ranking_3.
            view.setBackgroundColor(ContextCompat.getColor(it, when(pos) {
                1 -> {
                    R.color.ranking_1
                }
                2 -> {
                    R.color.ranking_2
                }
                3 -> {
                    R.color.ranking_3
                }
                else -> {
                    R.color.ranking_3
                }
            }))
        }
    }
}
