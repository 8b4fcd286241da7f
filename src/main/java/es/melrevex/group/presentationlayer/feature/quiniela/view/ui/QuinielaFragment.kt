/*
 * Shows one quiniela round: its lines in a RecyclerView, round, revenue, jackpot and bets labels,
 * six winners and rewards rows, and arrows to step between rounds. onViewCreated attaches an empty
 * adapter and then calls initModel, which observes the view model's quinielaState before making
 * the first request. Loading states show the progress bar, while Render states hide it and either
 * fill the views or show an error view whose retry calls makeRequest again. The view model's
 * currentDisplayedRound holds which round is shown, and the arrow listeners change it before each
 * new request.
 */
package es.melrevex.group.presentationlayer.feature.quiniela.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.QuinielaVo
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.QuinielaAdapter
import es.melrevex.group.presentationlayer.feature.quiniela.view.state.QuinielaState
import es.melrevex.group.presentationlayer.feature.quiniela.viewmodel.QuinielaViewModel
import es.melrevex.group.presentationlayer.utils.showErrorView

class QuinielaFragment :
    BaseMvvmFragment<QuinielaViewModel, QuinielaDomainLayerBridge, QuinielaState>() {

    companion object {
        const val TAG = "QuinielaFragment"

        /**
         * The optional bundle becomes the fragment's arguments as given, so a call with no
         * argument leaves arguments null.
         */
        fun newInstance(data: Bundle? = null): QuinielaFragment {
            return QuinielaFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Resolves viewModelInstance from the base class once and reuses it; its first access is in
     * initModel, after the view exists.
     */
    private val quinielaVM by lazy {
        viewModelInstance
    }
    /**
     * This lookup runs on every access and throws if the view does not exist, so it is valid
     * only after onCreateView has returned.
     */
    private val loadingPb get() = run {
        view!!.findViewById<ProgressBar>(R.id.fragment_quiniela__pb__loading)
    }
    private val currentRoundLabel get() = run {
        view!!.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)
    }
    private val previousRoundImg get() = run {
        view!!.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)
    }
    private val nextRoundImg get() = run {
        view!!.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)
    }
    private val quinielaRv get() = run {
        view!!.findViewById<RecyclerView>(R.id.fragment_quiniela__rv__content)
    }
    private val revenueLabel get() = run {
        view!!.findViewById<AppCompatTextView>(R.id.fragment_quiniela__label__revenue)
    }
    private val jackpotLabel get() = run {
        view!!.findViewById<AppCompatTextView>(R.id.fragment_quiniela__label__jackpot)
    }
    private val totalBetsLabel get() = run {
        view!!.findViewById<AppCompatTextView>(R.id.fragment_quiniela__label__bets)
    }
    private val winners1Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_1)
    }
    private val winners2Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_2)
    }
    private val winners3Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_3)
    }
    private val winners4Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_4)
    }
    private val winners5Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_5)
    }
    private val winners6Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__winners_6)
    }

    private val rewards1Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_1)
    }
    private val rewards2Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_2)
    }
    private val rewards3Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_3)
    }
    private val rewards4Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_4)
    }
    private val rewards5Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_5)
    }
    private val rewards6Label get() = run {
        view!!.findViewById<TextView>(R.id.fragment_quiniela__label__rewards_6)
    }


    override fun getViewModelClass(): Class<QuinielaViewModel> = QuinielaViewModel::class.java
    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quiniela, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView comes from the layout just inflated, so the null check normally passes
        // and a new empty adapter is attached each time the view is created.
        quinielaRv.layoutManager = LinearLayoutManager(quinielaRv.context)
        if (quinielaRv.adapter == null) {
            quinielaRv.adapter = createAdapter()
        }
        initModel()
    }

    /**
     * Starts with no items; renderQuiniela fills it later through updateData. The item callback
     * has an empty body.
     */
    private fun createAdapter() =
        QuinielaAdapter(
            itemList = arrayListOf(),
            callback = {
            })

    private fun initModel() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is registered
        // again when the view is recreated; ScreenState values other than Render and Loading are
        // ignored.
        quinielaVM.quinielaState.observe(viewLifecycleOwner) { state ->
            if (state is ScreenState.Render) {
                processRenderState(state.renderState)
            } else if (state == ScreenState.Loading) {
                loading()
            }
        }
        // Requests only after the observer is registered, so the state the request produces
        // reaches it.
        makeRequest()
    }

    private fun processRenderState(state: QuinielaState) {
        // The spinner is hidden for every Render state, errors included.
        loadingPb?.visibility = View.GONE
        if (state is QuinielaState.ShowQuiniela) {
            val quiniela = state.quiniela
            // A ShowQuiniela with a null quiniela hides the spinner but leaves the earlier content
            // on screen.
            if (quiniela != null) {
                renderQuiniela(quiniela)
                renderQuinielaWinners(quiniela)
            }
        } else if (state is QuinielaState.ShowError) {
            renderError(state.failureVo)
        }
    }

    private fun renderQuiniela(item: QuinielaVo) {
        // Labels, arrows and click listeners change only when quiniela and its lines are both
        // non-null; renderQuinielaWinners still runs either way.
        item.quiniela?.lines?.let { lines ->
            val adapter = quinielaRv.adapter as? QuinielaAdapter
            adapter?.updateData(lines.toMutableList())
            // A null or empty value keeps whatever text the label already had, so it can still
            // show a value from an earlier render.
            if (!item.quiniela.round.isNullOrEmpty()) {
                currentRoundLabel.text =
                    getString(R.string.quiniela_current_round, item.quiniela.round)
            }
            if (!item.quiniela.revenue.isNullOrEmpty()) {
                revenueLabel.text =
                    getString(R.string.quiniela_eur_format, item.quiniela.revenue)
            }
            if (!item.quiniela.jackpot.isNullOrEmpty()) {
                jackpotLabel.text =
                    getString(R.string.quiniela_eur_format, item.quiniela.jackpot)
            }
            if (!item.quiniela.totalBets.isNullOrEmpty()) {
                totalBetsLabel.text =
                    getString(R.string.quiniela_eur_format, item.quiniela.totalBets)
            }
            // The previous arrow shows only above round 1: round 1 hides it and round 2 shows it.
            if (quinielaVM.currentDisplayedRound > 1) {
                previousRoundImg.visibility = View.VISIBLE
            } else {
                previousRoundImg.visibility = View.GONE
            }
            // With currentRound "30", round 29 shows the next arrow and round 30 hides it; a null
            // currentRound falls back to Int.MAX_VALUE, so the arrow stays visible.
            if (quinielaVM.currentDisplayedRound < (item.currentRound?.toInt() ?: Int.MAX_VALUE)) {
                nextRoundImg.visibility = View.VISIBLE
            } else {
                nextRoundImg.visibility = View.GONE
            }
            // Listeners are set again on every render and replace the earlier ones; each click
            // moves the view model's round first, so makeRequest asks for the new round.
            previousRoundImg.setOnClickListener {
                quinielaVM.previousRound()
                makeRequest()
            }
            nextRoundImg.setOnClickListener {
                quinielaVM.nextRound()
                makeRequest()
            }
        }
    }

    private fun renderQuinielaWinners(item: QuinielaVo) {
        // Missing values or values containing "null" are shown as "-"
        val fillLabels: (Map<TextView?, String?>) -> Unit = { map ->
            map.forEach { (label, winners) ->
                if (winners.isNullOrEmpty() || winners.contains("null")) {
                    label?.text = "-"
                } else {
                    label?.text = winners
                }
            }
        }
        // Rows run in descending order: row 1 takes the winners15 value and row 6 takes winners10.
        // Rewards follow the same order.
        val winners = mapOf(
            winners1Label to item.quiniela?.winners15,
            winners2Label to item.quiniela?.winners14,
            winners3Label to item.quiniela?.winners13,
            winners4Label to item.quiniela?.winners12,
            winners5Label to item.quiniela?.winners11,
            winners6Label to item.quiniela?.winners10
        )
        // String.format writes a null argument as the text null, so a missing reward gives a
        // non-empty string containing null, which fillLabels then shows as "-".
        val rewards = mapOf(
            rewards1Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards15),
            rewards2Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards14),
            rewards3Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards13),
            rewards4Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards12),
            rewards5Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards11),
            rewards6Label to getString(R.string.quiniela_eur_format, item.quiniela?.rewards10)
        )
        // Both maps go through the same rule, so winners and rewards rows treat missing data the
        // same way.
        fillLabels(winners)
        fillLabels(rewards)
    }

    private fun loading() {
        // Only the spinner appears; the list and labels keep their current content while the
        // request runs.
        loadingPb?.visibility = View.VISIBLE
    }

    private fun renderError(failureVo: FailureVo?) {
        Log.d(TAG, "Render error: $failureVo")
        // Nothing is shown when the fragment has no context. The retry passes makeRequest, which
        // asks again for the round that is currently displayed.
        context?.let { ctx -> ctx.showErrorView(view, ::makeRequest) }
    }

    private fun makeRequest() {
        // The round is sent as the decimal text of the view model's counter, for example 5 becomes
        // "5".
        quinielaVM.requestQuiniela(quinielaVM.currentDisplayedRound.toString())
    }
}
