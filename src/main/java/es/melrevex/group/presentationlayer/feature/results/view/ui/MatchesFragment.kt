/*
 * Shows a league's matches for the round and group held in the view model, with header navigators
 * to move between rounds and groups and a list whose rows open match details or set alarms.
 * onViewCreated sets up the list and calls initModel, which observes matchesState and then calls
 * makeRequest for the first time. makeRequest reads the "league" argument into currentLeague and
 * asks the view model for matches using its currentDisplayedRound and currentDisplayedGroup. A
 * Render state hides the progress bar, fills the adapter and rebuilds both navigators from the
 * first match. Every navigation click changes a view-model counter and then calls makeRequest
 * again, so the selection lives in the view model, not in the fragment.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ResultsFilterVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.MatchAlarmManager
import es.melrevex.group.presentationlayer.feature.results.MatchVo
import es.melrevex.group.presentationlayer.feature.results.MatchesVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.MatchAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MatchActionView
import es.melrevex.group.presentationlayer.feature.results.view.state.MatchesState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.MatchesViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.setVisibility

class MatchesFragment : BaseMvvmFragment<MatchesViewModel,
        MatchesDomainLayerBridge,
        MatchesState>() {

    companion object {
        const val TAG = "MatchesFragment"

        /**
         * The bundle is expected to carry the league under "league"; with null data the arguments
         * stay null and makeRequest never sends a request.
         */
        fun newInstance(data: Bundle? = null): MatchesFragment {
            val instance = MatchesFragment()
            instance.arguments = data
            return instance
        }
    }

    /**
     * Set only in makeRequest, from the arguments; the selectors and click handlers read it
     * afterwards, and when it is null they do nothing.
     */
    private var currentLeague: LeagueItemVo? = null
    /**
     * Resolved on first use, which is in initModel, after the base fragment can supply
     * viewModelInstance.
     */
    private val matchesVM: MatchesViewModel by lazy { viewModelInstance }

    /**
     * These getters look the view up on every access; view!! throws if one is read before
     * onCreateView or after the view is destroyed.
     */
    private val loadingPb: ProgressBar
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_results_matches__pb__loading)

    private val roundView: View
        get() = view!!.findViewById<View>(R.id.fragment_results_matches__container__round)

    private val groupView: View
        get() = view!!.findViewById<View>(R.id.fragment_results_matches__container__phase)

    /**
     * Both navigator containers use the same child layout, so the same ids give different widgets
     * depending on whether roundView or groupView is searched.
     */
    private val currentRoundLabel: AppCompatTextView
        get() = roundView.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)

    private val previousRoundImg: AppCompatImageView
        get() = roundView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)

    private val nextRoundImg: AppCompatImageView
        get() = roundView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)

    private val currentGroupLabel: AppCompatTextView
        get() = groupView.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)

    private val previousGroupImg: AppCompatImageView
        get() = groupView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)

    private val nextGroupImg: AppCompatImageView
        get() = groupView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)

    private val matchesRv: RecyclerView
        get() = view!!
            .findViewById<RecyclerView>(R.id.fragment_results_matches__rv__content)

    override fun getViewModelClass(): Class<MatchesViewModel> = MatchesViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_results_matches, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchesRv.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            // A new adapter is created only when the list has none, so data already set on an
            // existing adapter is kept.
            if (rv.adapter == null) {
                rv.adapter = createAdapter()
            }
            rv.addItemDecoration(
                CustomItemDecoration(
                    ContextCompat.getDrawable(rv.context, R.drawable.divider_menu)
                )
            )
        }
        initModel()
    }

    private fun initModel() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again with the next view.
        matchesVM.matchesState.observe(viewLifecycleOwner, { state ->
            when (state) {
                ScreenState.Loading -> {
                    loading()
                }
                is ScreenState.Render -> {
                    processRenderState(state.renderState)
                }
            }
        })
        // The request runs after the observer is attached, so its Loading and Render states are
        // seen.
        makeRequest()
    }

    private fun processRenderState(state: MatchesState) {
        // The progress bar is hidden for every render state, Init included.
        loadingPb.visibility = View.GONE
        when (state) {
            is MatchesState.ShowError -> renderError(state.failureVo)
            is MatchesState.ShowMatches -> state.matches?.let { renderMatches(it) }
            MatchesState.Init -> {
            }
        }
    }

    private fun renderMatches(item: MatchesVo) {
        item.matches?.let {
            // An empty list also leaves the previous matches and navigator labels on screen.
            if (it.isNotEmpty()) {
                (matchesRv.adapter as? MatchAdapter)?.updateData(item.matches)
                // Both navigators are built from the first match alone, so its round, group and
                // totals stand for the whole page.
                initRoundSelector(item.matches.first())
                initGroupSelector(item.matches.first())
            }
        }
    }

    private fun initRoundSelector(match: MatchVo) {
        if (match.round.isNullOrEmpty().not()) {
            // first throws when no phase has the match's group; a null league gives a null phase
            // and so a null label.
            val currentPhase = currentLeague
                ?.phases
                ?.first { phase -> phase.group == match.group }

            // The displayed round is one-based, and 0 is clamped to index 0: round 0 or 1 shows
            // rounds[0], and round 3 shows rounds[2].
            currentRoundLabel.text = currentPhase
                ?.rounds
                ?.get(maxOf(matchesVM.currentDisplayedRound - 1, 0))
                ?.name
        }

        if (matchesVM.currentDisplayedRound > 1) {
            previousRoundImg.visibility = View.VISIBLE
        } else {
            previousRoundImg.visibility = View.GONE
        }

        // A null totalRound compares against Int.MAX_VALUE, so the next arrow stays visible; with
        // totalRound 10, round 10 hides it.
        if (matchesVM.currentDisplayedRound < match.totalRound?.toInt() ?: Int.MAX_VALUE) {
            nextRoundImg.visibility = View.VISIBLE
        } else {
            nextRoundImg.visibility = View.GONE
        }

        // setOnClickListener replaces the earlier listener, so rebuilding the navigator on each
        // render does not stack handlers.
        currentRoundLabel.setOnClickListener {
            currentLeague?.let { league ->
                league.phases.firstOrNull { phase -> phase.group == matchesVM.currentDisplayedGroup.toString() }
                    ?.let { currentPhase ->
                        val realItemPosition = (if (matchesVM.currentDisplayedRound == 0) 0
                        else matchesVM.currentDisplayedRound - 1)
                        // Here the phase comes from currentDisplayedGroup, not from the match's
                        // group, and it uses the same one-based index mapping as the label.
                        val currentRound = currentPhase.rounds
                            ?.get(realItemPosition)
                        currentRound?.let {
                            currentPhase.rounds?.let { rounds ->
                                if (rounds.isNullOrEmpty().not()) {
                                    ResultsFilterFragment.newInstance(
                                        it,
                                        rounds,
                                        ::handleClickRounds
                                    ).show(childFragmentManager, "ResultsFilterFragment")
                                }
                            }
                        }
                    }
            }
        }

        // The view model changes the counter first, so makeRequest sends the new round.
        previousRoundImg.setOnClickListener {
            matchesVM.previousRound()
            makeRequest()
        }

        nextRoundImg.setOnClickListener {
            matchesVM.nextRound()
            makeRequest()
        }
    }

    private fun handleClickRounds(result: ResultsFilterVo) {
        // The chosen id becomes the round counter as is; the group is left unchanged for the
        // request.
        matchesVM.currentDisplayedRound = result.id.toInt()
        makeRequest()
    }

    private fun initGroupSelector(match: MatchVo) {
        currentLeague?.let {
            // With one phase or fewer, the group navigator is hidden and nothing more is set up;
            // with a null league the method returns without touching its visibility.
            if (it.phases.size > 1) {
                groupView.setVisibility(true)
            } else {
                groupView.setVisibility(false)
                return
            }
        } ?: return

        if (match.group.isNullOrEmpty().not()) {
            val currentPhase = currentLeague
                ?.phases
                ?.first { phase -> phase.group == match.group }

            currentGroupLabel.text = currentPhase?.extraName
        }

        // Unlike the round arrow (round > 1), the previous-group arrow already shows at group 1.
        if (matchesVM.currentDisplayedGroup >= 1) {
            previousGroupImg.visibility = View.VISIBLE
        } else {
            previousGroupImg.visibility = View.GONE
        }

        // This uses the same null fallback as the rounds: an unknown totalGroup keeps the next
        // arrow visible.
        if (matchesVM.currentDisplayedGroup < match.totalGroup?.toInt() ?: Int.MAX_VALUE) {
            nextGroupImg.visibility = View.VISIBLE
        } else {
            nextGroupImg.visibility = View.GONE
        }

        previousGroupImg.setOnClickListener {
            matchesVM.previousGroup()
            makeRequest()
        }

        nextGroupImg.setOnClickListener {
            matchesVM.nextGroup()
            makeRequest()
        }

        currentGroupLabel.setOnClickListener {
            currentLeague?.let { league ->
                getCurrentPhase()?.let { phase ->

                    val realItemPosition = (if (matchesVM.currentDisplayedRound == 0) 0
                    else matchesVM.currentDisplayedRound - 1)
                    // The group dialog opens only if the current phase has a round at the
                    // displayed index, even though the dialog lists the league's phases.
                    val currentRound = phase.rounds?.get(realItemPosition)
                    currentRound?.let {
                        phase.rounds?.let { rounds ->
                            if (rounds.isNullOrEmpty().not()) {
                                ResultsFilterFragment.newInstance(
                                    phase,
                                    league.phases,
                                    ::handleClickGroup
                                ).show(childFragmentManager, "ResultsFilterFragment")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleClickGroup(result: ResultsFilterVo) {
        matchesVM.currentDisplayedGroup = result.id.toInt()
        // Changing the group resets the round to 0, which the index mapping treats as the first
        // round.
        matchesVM.currentDisplayedRound = 0
        makeRequest()
    }

    /**
     * Unlike the lookups that use first, this returns null when no phase matches the displayed
     * group.
     */
    private fun getCurrentPhase() = currentLeague
        ?.phases?.firstOrNull { phase -> phase.group == matchesVM.currentDisplayedGroup.toString() }

    private fun renderError(failureVo: FailureVo?) {
        Log.d(TAG, "Render error: $failureVo")
        // The failure details go only to the log; the user sees a fixed message.
        val errorMessage = getString(R.string.results_error_message)
        ErrorDialogFragment(errorMessage).show(childFragmentManager, "ErrorDialogFragment")
    }

    private fun loading() {
        loadingPb.visibility = View.VISIBLE
    }

    private fun makeRequest() {
        arguments?.let {
            // The league is read again from the arguments on every request, and currentLeague is
            // refreshed with it before the selectors use it.
            currentLeague = it.getParcelable("league")
            matchesVM.requestMatches(
                league = currentLeague?.id ?: "",
                round = matchesVM.currentDisplayedRound.toString(),
                group = matchesVM.currentDisplayedGroup.toString()
            )
        }
    }

    /**
     * The adapter starts empty and is filled by renderMatches; each row action is handled in the
     * callback below.
     */
    private fun createAdapter(): MatchAdapter {
        return MatchAdapter(mutableListOf()) { itemAction ->
            when (itemAction) {
                is MatchActionView.ItemClickAction -> {
                    // The details screen is pushed only when the host is a MainActivity; in any
                    // other host the click does nothing.
                    val bundle = bundleOf("match" to itemAction.itemVo)
                    (activity as? MainActivity)?.addFragment(
                            MatchDetailsFragment.newInstance(bundle),
                            getString(R.string.results_match_details),
                            true
                    )
                }
                is MatchActionView.NotifyAlarmOnAction -> {
                    // An alarm is set only while the fragment has both a context and a view, and
                    // the view is passed to the alarm manager.
                    context?.let { ctx ->
                        view?.let {
                            MatchAlarmManager(ctx).newAlarm(itemAction.itemVo, it)
                        }
                    }
                }
                is MatchActionView.NotifyAlarmOffAction -> {
                    context?.let { ctx ->
                        view?.let {
                            // Cancelling uses the same context and view guard as setting an alarm.
                            MatchAlarmManager(ctx).cancelAlarm(itemAction.itemVo, it)
                        }
                    }
                }
                else -> {}
            }
        }
    }

}

/**
 * Group ids are kept as strings here, matching how this file compares phase groups with
 * currentDisplayedGroup.toString().
 */
private const val FIRST_GROUP = "1"
