/*
 * Shows a full-height bottom sheet that lists rounds, lets the user pick one and passes the choice
 * to a view model shared with the host activity. The view model's roundsGoal feed fills the list
 * adapter. Item clicks move the adapter's highlight and update currentRound. The apply button
 * sends currentRound to the view model through setRound and closes the sheet. The starting
 * selection comes from the bundle built by newInstance and is read before the adapter is created,
 * so the adapter receives it.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmBottomSheetDialogFragment
import es.melrevex.group.presentationlayer.domain.RoundVo
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.GoalPlaylistFilterAdapter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalFilterActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.state.GoalPlaylistState
import es.melrevex.group.presentationlayer.feature.goals_playlist.viewmodel.GoalPLaylistViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class SelectRoundFragment :
    BaseMvvmBottomSheetDialogFragment<GoalPLaylistViewModel, GoalsPlaylistDomainLayerBridge, GoalPlaylistState>() {

    companion object {
        const val TAG = "SelectRoundFragment"
        const val SELECTED_ROUND = "selected_round"

        /**
         * A null round is allowed: onViewCreated then reads null and currentRound starts as null.
         */
        fun newInstance(selectedRound: RoundVo?): SelectRoundFragment {
            return SelectRoundFragment().apply {
                arguments = bundleOf(
                    SELECTED_ROUND to selectedRound
                )
            }
        }
    }

    /**
     * Holds the pending choice, and only the apply button sends it to the view model.
     */
    private var currentRound: RoundVo? = null
    private val goalPlaylistVM by lazy { viewModelInstance }

    /**
     * Each lookup uses view!!, so the first access must come after onCreateView has returned a
     * view; lazy then keeps that first result for the fragment's lifetime.
     */
    private val titleLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_select_round__label__title) }
    private val roundRv by lazy { view!!.findViewById<RecyclerView>(R.id.fragment_select_round__rv__rounds) }
    private val applyBtn by lazy { view!!.findViewById<Button>(R.id.fragment_select_round__btn__apply) }
    private val closeContainer by lazy { view!!.findViewById<FrameLayout>(R.id.fragment_select_round__container__less_info) }


    override fun getViewModelClass(): Class<GoalPLaylistViewModel> {
        return GoalPLaylistViewModel::class.java
    }

    override fun getViewInstance(): BottomSheetDialogFragment {
        return this
    }

    /**
     * Scoping to the activity makes roundsGoal and setRound act on the same view model instance
     * that MainActivity and its other fragments get; the cast throws if another activity hosts
     * this fragment.
     */
    override fun initViewModel() {
        val activity = context as MainActivity
        val vm = ViewModelProviders.of(activity).get(getViewModelClass())
        this.setViewModelInstanceBase(vm)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_round, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleLabel.text =
            getString(R.string.goal_playlist_filter_rounds__label__title)

        // Read before createAdapter below so the adapter is built with the preselected round.
        currentRound = arguments?.getParcelable(SELECTED_ROUND)

        with(roundRv) {
            layoutManager = LinearLayoutManager(context)
            if (adapter == null) {
                adapter = createAdapter()
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // replaces the adapter's list, and the cast relies on the adapter from createAdapter.
        goalPlaylistVM.roundsGoal.observe(viewLifecycleOwner, Observer {
            Log.d("TEST ROUNDS", it.getOrNull(0)?.name.orEmpty())
            (roundRv.adapter as GoalPlaylistFilterAdapter).updateData(it)
        })

        applyBtn.setOnClickListener {
            setSelectedRound(currentRound)
        }

        // Closing here does not call setRound, so a selection made but not applied is dropped.
        closeContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Work is deferred to show time because the sheet container can only be resized and
        // expanded once the dialog exists.
        dialog.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val layout = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            layout?.layoutParams?.height = getDisplayHeight()
            layout?.requestLayout()

            // Peek height equal to the display height plus STATE_EXPANDED opens the sheet fully
            // instead of half; the !! throws if design_bottom_sheet is missing.
            val behavior = BottomSheetBehavior.from(layout!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = getDisplayHeight()
            // Zero dim leaves the screen behind the sheet undarkened.
            dialog.window?.setDimAmount(0.toFloat())
            context?.let {
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(it, R.color.colorPrimary)
            }
        }
        return dialog
    }


    private fun createAdapter(): GoalPlaylistFilterAdapter {
        return GoalPlaylistFilterAdapter(
            currentRound,
            mutableListOf()
        ) { action ->
            when (action) {
                is GoalFilterActionView.ItemClickAction -> {
                    (roundRv.adapter as GoalPlaylistFilterAdapter).setSelectedItem(action.filter)
                    // Other action types are ignored; the cast throws if a clicked filter is not a
                    // RoundVo.
                    currentRound = action.filter as RoundVo
                }
                else -> {
                }
            }
        }
    }

    private fun setSelectedRound(round: RoundVo?) {
        // The view model is updated before the dismiss so the choice is stored even though the
        // sheet closes right after.
        goalPlaylistVM.setRound(round)
        dismissAllowingStateLoss()
    }

}
