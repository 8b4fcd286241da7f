/*
 * Binds one league-table row. onBind casts the item to TeamVo and copies its position, name,
 * points, wins, draws and losses into labels. It works out the matches-played total, colors the
 * mark strip by the team's mark code, and sets the row background by whether the position is even
 * or odd. Once the cast succeeds, the position and matches-played labels and both color steps
 * write a value in every branch, as long as the view has a context. That keeps a recycled holder
 * from showing text or colors left over from its previous item.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.TeamVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.RankingActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Mark codes that setItemMark compares against TeamVo.mark; the empty code means the team has no
 * mark.
 */
private const val RANKING_ITEM_COLOR_1 = "1"
private const val RANKING_ITEM_COLOR_2 = "2"
private const val RANKING_ITEM_COLOR_3 = "3"
private const val RANKING_ITEM_COLOR_EMPTY = ""

class RankingViewHolder(itemView: View) : BaseViewTypeHolder<ItemRankingViewType, RankingActionView>(itemView) {

    private val itemRanking: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.item_ranking) }
    private val markView: View by lazy { itemView.findViewById<View>(R.id.item_ranking__label__mark) }


    private val positionLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__position) }
    private val teamNameLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__team_name) }
    private val ptsLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__pts) }
    private val pjLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__pj) }
    private val pgLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__pg) }
    private val peLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__pe) }
    private val ppLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.item_ranking__label__pp) }


    override fun onBind(item: ItemRankingViewType, callback: (RankingActionView) -> Unit) {
        (item as? TeamVo)?.let { team ->
            positionLabel.text = team.pos.orEmpty()
            teamNameLabel.text = team.team.orEmpty()
            ptsLabel.text = team.points.orEmpty()
            pgLabel.text = team.wins.orEmpty()
            peLabel.text = team.draws.orEmpty()
            ppLabel.text = team.losses.orEmpty()
            // Matches played is wins + losses + draws, so "5", "2" and "3" give "10". It is
            // computed only when all three are non-empty, otherwise the label is cleared. toInt
            // throws NumberFormatException if any of them is not a plain integer.
            if (!team.wins.isNullOrEmpty() && !team.losses.isNullOrEmpty() && !team.draws.isNullOrEmpty())
                pjLabel.text = (team.wins.toInt() + team.losses.toInt() + team.draws.toInt()).toString()
            else
                pjLabel.text = ""

            // Visual Items
            setItemMark(markView, team.mark)
            setItemBg(itemRanking, team.pos)
        }
    }


    //-- Set UI Items
    private fun setItemMark(view: View?, pos: String?) {
        // Codes "1", "2" and "3" each pick their own color, and "" is transparent. A null mark
        // matches none of the constants and, like any unknown code, falls through to ranking_3.
        // Nothing is drawn if the view or its context is null.
        view?.context?.let { ctx ->
            when (pos) {
                RANKING_ITEM_COLOR_1 -> {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ranking_1))
                }
                RANKING_ITEM_COLOR_2 -> {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ranking_2))
                }
                RANKING_ITEM_COLOR_3 -> {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ranking_3))
                }
                RANKING_ITEM_COLOR_EMPTY -> {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent))
                }
                else -> {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ranking_3))
                }
            }
        }
    }

    /**
     * Even positions get white and odd ones get selector_bg, so "4" is white and "7" is
     * selector_bg. A null or non-numeric position, such as "abc", also gets selector_bg.
     */
    private fun setItemBg(view: View?, pos: String?) {
        view?.context?.let { ctx ->
            pos?.toIntOrNull()?.let { position ->
                if (position % 2 == 0) {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.selector_bg))
                }
            } ?: run {
                view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.selector_bg))
            }
        }
    }

}
