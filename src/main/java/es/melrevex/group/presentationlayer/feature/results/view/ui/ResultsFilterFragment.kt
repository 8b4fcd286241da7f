/*
 * Shows a full-height bottom sheet that lists filter options (rounds, phases, seasons or
 * competitions) and reports the one the user applies. A companion factory converts the domain
 * selection and list into ResultsFilterVo values, stores them in the arguments bundle and sets the
 * callback on the instance. onViewCreated reads the values back, picks the title from the selected
 * filter's type and fills the RecyclerView through ResultsFilterAdapter. Item clicks only update
 * currentFilter. The apply button passes that value to the callback and dismisses, while the close
 * area dismisses without calling it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.CompetitionVo
import es.melrevex.group.presentationlayer.domain.ResultsFilterType
import es.melrevex.group.presentationlayer.domain.ResultsFilterVo
import es.melrevex.group.presentationlayer.domain.RoundVo
import es.melrevex.group.presentationlayer.domain.SeasonVo
import es.melrevex.group.presentationlayer.domain.competitionToFilterOption
import es.melrevex.group.presentationlayer.domain.competitionsToFilterOption
import es.melrevex.group.presentationlayer.domain.phaseToFilterOption
import es.melrevex.group.presentationlayer.domain.phasesToFilterOptions
import es.melrevex.group.presentationlayer.domain.roundToFilterOption
import es.melrevex.group.presentationlayer.domain.roundsToFilterOptions
import es.melrevex.group.presentationlayer.domain.seasonToFilterOption
import es.melrevex.group.presentationlayer.domain.seasonsToFilterOptions
import es.melrevex.group.presentationlayer.feature.results.LeaguePhasesVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.ResultsFilterAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.ResultsFilterActionView
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class ResultsFilterFragment : BottomSheetDialogFragment() {

    /**
     * These views are looked up lazily from the fragment's root view, so they must only be read
     * after onCreateView has returned a view. The first read caches the view found at that time.
     */
    private val titleLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_select_round__label__title) }
    private val roundRv by lazy { view!!.findViewById<RecyclerView>(R.id.fragment_select_round__rv__rounds) }
    private val applyBtn by lazy { view!!.findViewById<Button>(R.id.fragment_select_round__btn__apply) }
    private val closeContainer by lazy { view!!.findViewById<FrameLayout>(R.id.fragment_select_round__container__less_info) }

    /**
     * Defaults to a no-op, so apply only dismisses unless a newInstance factory set a callback.
     * The callback is held on the instance and is not put into the arguments bundle.
     */
    private var callback: (ResultsFilterVo) -> Unit = {}
    /**
     * Holds the pending choice. It starts as the preselected filter, is replaced on each item
     * click and is only delivered when apply is pressed.
     */
    private var currentFilter: ResultsFilterVo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_round, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded at the display height
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Finds the Material container that hosts the sheet content so its height can be set
            // to the display height.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = getDisplayHeight()
            bottomSheet?.requestLayout()
            // Setting both the expanded state and peekHeight to the display height makes the sheet
            // open at full height instead of a partial peek.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = getDisplayHeight()
            // Removes the background dim. The host activity's status bar is recolored to
            // colorPrimary only while the fragment still has a context.
            bottomSheetDialog.window?.setDimAmount(0f)
            context?.let {
                activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.colorPrimary)
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no arguments were set, nothing is bound: the title, list and button actions stay
        // empty.
        arguments?.let {
            val list = it.getParcelableArrayList<ResultsFilterVo>(FILTER_OPTIONS)?.toList()
            // The selected filter is required, and a missing entry fails at once. A missing
            // options list is tolerated and becomes an empty adapter through orEmpty.
            val selectedRound = it.getParcelable<ResultsFilterVo>(SELECTED_FILTER) ?: throw NullPointerException()
            currentFilter = selectedRound
            // The title depends only on the selected filter's type, so a SEASON selection gets the
            // season title whatever the options list holds.
            titleLabel.text = when (selectedRound.type) {
                ResultsFilterType.ROUND -> getString(R.string.goal_playlist_filter_rounds__label__title)
                ResultsFilterType.PHASE -> getString(R.string.goal_playlist_filter_group__label__title)
                ResultsFilterType.SEASON -> getString(R.string.goal_playlist_filter_season__label_title)
                ResultsFilterType.COMPETITION -> getString(R.string.goal_playlist_filter_competition__label__title)
            }
            roundRv.layoutManager = LinearLayoutManager(roundRv.context)
            // The adapter is created only once per RecyclerView instance, so a second pass over
            // the same view keeps the existing adapter.
            if (roundRv.adapter == null) {
                roundRv.adapter = createAdapter(selectedRound, list.orEmpty())

            }
            // currentFilter is read when the button is clicked, not when the listener is set, so
            // the latest item click wins.
            applyBtn.setOnClickListener { setSelectedRound(currentFilter) }
            closeContainer.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Gives the adapter a mutable copy of the options. Only ItemClickAction events are handled,
     * and all other actions are ignored.
     */
    private fun createAdapter(
        selectedItem: ResultsFilterVo,
        itemList: List<ResultsFilterVo>
    ) = ResultsFilterAdapter(selectedItem, itemList.toMutableList()) {
        when (it) {
            is ResultsFilterActionView.ItemClickAction -> {
                currentFilter = it.item
            }
            else -> {}
        }
    }

    /**
     * A null filter is ignored and the sheet stays open. Otherwise the callback runs before the
     * dismissal.
     */
    private fun setSelectedRound(filter: ResultsFilterVo?) {
        if (filter != null) {
            callback.invoke(filter)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * These bundle keys are shared by the factories and onViewCreated. TAG is a constant name
         * callers can use when showing the sheet.
         */
        const val SELECTED_FILTER = "selected_filter"
        const val FILTER_OPTIONS = "filter_options"
        const val TAG = "ResultsFilterFragment"

        /**
         * Each overload differs only in the converter pair used for the selection and the list.
         * All of them write the same two bundle keys, so onViewCreated handles every variant
         * alike.
         */
        fun newInstance(selectedRound: RoundVo, rounds: List<RoundVo>, callback: (ResultsFilterVo) -> Unit): ResultsFilterFragment {
            val bottomInfoDialog = ResultsFilterFragment()
            bottomInfoDialog.arguments = bundleOf(
                SELECTED_FILTER to roundToFilterOption(selectedRound),
                FILTER_OPTIONS to roundsToFilterOptions(rounds)
            )
            bottomInfoDialog.callback = callback
            return bottomInfoDialog
        }

        /**
         * Phase variant. onViewCreated gives it the group title because phaseToFilterOption is
         * expected to produce a PHASE-typed filter.
         */
        fun newInstance(selectedGroup: LeaguePhasesVo, phases: List<LeaguePhasesVo>, callback: (ResultsFilterVo) -> Unit): ResultsFilterFragment {
            val bottomInfoDialog = ResultsFilterFragment()
            bottomInfoDialog.arguments = bundleOf(
                SELECTED_FILTER to phaseToFilterOption(selectedGroup),
                FILTER_OPTIONS to phasesToFilterOptions(phases)
            )
            bottomInfoDialog.callback = callback
            return bottomInfoDialog
        }

        fun newInstance(selectedSeason: SeasonVo, seasons: List<SeasonVo>, callback: (ResultsFilterVo) -> Unit): ResultsFilterFragment {
            val bottomInfoDialog = ResultsFilterFragment()
            bottomInfoDialog.arguments = bundleOf(
                SELECTED_FILTER to seasonToFilterOption(selectedSeason),
                FILTER_OPTIONS to seasonsToFilterOptions(seasons)
            )
            bottomInfoDialog.callback = callback
            return bottomInfoDialog
        }

        /**
         * Competition variant. It uses competitionsToFilterOption for the list, which is singular
         * in name unlike the other list converters.
         */
        fun newInstance(selectedCompetition: CompetitionVo, competitions: List<CompetitionVo>, callback: (ResultsFilterVo) -> Unit): ResultsFilterFragment {
            val bottomInfoDialog = ResultsFilterFragment()
            bottomInfoDialog.arguments = bundleOf(
                SELECTED_FILTER to competitionToFilterOption(selectedCompetition),
                FILTER_OPTIONS to competitionsToFilterOption(competitions)
            )
            bottomInfoDialog.callback = callback
            return bottomInfoDialog
        }
    }
}
