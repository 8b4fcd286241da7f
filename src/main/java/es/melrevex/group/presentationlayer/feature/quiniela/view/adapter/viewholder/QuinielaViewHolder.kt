/*
 * Binds one quiniela line to a recycled row: it shows the line's order and team names, alternates
 * the row background by order, and highlights one of three outcome labels from the line's result
 * string. onBind does all the work and calls the private helpers. Each outcome branch sets all
 * three outcome labels, so a reused row never keeps an earlier highlight. Views are looked up
 * lazily by id and may be null, in which case the matching step is skipped.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.QuinielaLineVo
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.actionview.QuinielaActionView
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewtype.ItemQuinielaViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Result values compared with the line's result in onBind; the match is exact, so a lowercase or
 * padded value falls to the else branch.
 */
private const val QUINIELA_WINNER_TEAM_1 = "1"

private const val QUINIELA_WINNER_TEAM_2 = "2"

private const val QUINIELA_NO_WINNER = "X"

class QuinielaViewHolder(itemView: View) : BaseViewTypeHolder<ItemQuinielaViewType, QuinielaActionView>(itemView) {

    // region Views
    private val itemQuiniela: LinearLayout? by lazy { itemView.findViewById(R.id.item_quiniela) }
    private val positionLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__position) }
    private val team1NameLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__team1_name) }
    private val team2NameLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__team2_name) }
    private val team1WinLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__team1_win) }
    private val team2WinLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__team2_win) }
    private val noWinLabel: TextView? by lazy { itemView.findViewById(R.id.item_quiniela__label__no_win) }
    // endregion

    // region Methods
    override fun onBind(item: ItemQuinielaViewType, callback: (QuinielaActionView) -> Unit) {
        (item as? QuinielaLineVo)?.let {
            // Items that are not a QuinielaLineVo bind nothing and leave the row's previous
            // content in place.
            positionLabel?.text = it.order.toString()
            // A null or empty name leaves the label's current text unchanged rather than clearing
            // it.
            if (it.team1Name.isNullOrEmpty().not()) team1NameLabel?.text = it.team1Name
            if (it.team2Name.isNullOrEmpty().not()) team2NameLabel?.text = it.team2Name
            // Passes the line's order, not the adapter position, so the stripes follow the
            // quiniela numbering.
            setItemBg(itemQuiniela, it.order)
            when (it.result) {
                QUINIELA_WINNER_TEAM_1 -> {
                    setSelectedOption(team1WinLabel)
                    setUnselectedOption(team2WinLabel)
                    setUnselectedOption(noWinLabel)
                }
                QUINIELA_WINNER_TEAM_2 -> {
                    setUnselectedOption(team1WinLabel)
                    setSelectedOption(team2WinLabel)
                    setUnselectedOption(noWinLabel)
                }
                QUINIELA_NO_WINNER -> {
                    setUnselectedOption(team1WinLabel)
                    setUnselectedOption(team2WinLabel)
                    setSelectedOption(noWinLabel)
                }
                else -> {
                    // Any other result, including null, clears all three highlights.
                    setUnselectedOption(team1WinLabel)
                    setUnselectedOption(team2WinLabel)
                    setUnselectedOption(noWinLabel)
                }
            }
        }
    }

    private fun setItemBg(itemView: View?, position: Int?) {
        itemView?.context?.let {
            // Even order gives white, and odd or null gives selector_bg: order 4 is white, order 3
            // is selector_bg.
            if (position != null && position % 2 == 0) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.white)
                )
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.selector_bg)
                )
            }
        }
    }

    private fun setSelectedOption(view: TextView?) {
        view?.context?.let {
            // The selected look is the rounded drawable with white text; setUnselectedOption
            // reverses both.
            view.setBackgroundResource(R.drawable.bg_round_quiniela)

            view.setTextColor(
                ContextCompat.getColor(it, R.color.white)
            )
        }
    }

    private fun setUnselectedOption(view: TextView?) {
        view?.context?.let {
            // Resource id 0 removes the background drawable.
            view.setBackgroundResource(0)

            view.setTextColor(
                ContextCompat.getColor(it, R.color.black)
            )
        }
    }
    // endregion
}
