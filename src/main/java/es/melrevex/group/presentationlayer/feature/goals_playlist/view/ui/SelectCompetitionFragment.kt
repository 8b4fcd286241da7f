/*
 * Shows a bottom sheet from which the user picks one competition as the goal playlist filter. The
 * view model is taken from the hosting MainActivity, so the choice made here reaches any other
 * screen that uses that activity's instance. newInstance stores the preselected competition in the
 * arguments, and onViewCreated reads it back before building the adapter. The list is then filled
 * from the view model's competitionsGoal data. Tapping a row only changes the local selection, the
 * apply button sends it to the view model and dismisses the sheet, and the close area dismisses it
 * without sending anything.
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
import es.melrevex.group.presentationlayer.domain.CompetitionVo
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.GoalPlaylistFilterAdapter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalFilterActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.state.GoalPlaylistState
import es.melrevex.group.presentationlayer.feature.goals_playlist.viewmodel.GoalPLaylistViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class SelectCompetitionFragment :
    BaseMvvmBottomSheetDialogFragment<GoalPLaylistViewModel, GoalsPlaylistDomainLayerBridge, GoalPlaylistState>() {

    private val goalPlaylistVM : GoalPLaylistViewModel by lazy { viewModelInstance }
    /**
     * These lazy view lookups go through requireView(), so the first access must come after
     * onCreateView has returned the inflated layout, or it throws IllegalStateException.
     */
    private val titleLabel : TextView by lazy{requireView().findViewById<TextView>(R.id.fragment_select_round__label__title)}
    private val roundRv : RecyclerView by lazy{requireView().findViewById<RecyclerView>(R.id.fragment_select_round__rv__rounds)}
    private val applyBtn : Button by lazy{requireView().findViewById<Button>(R.id.fragment_select_round__btn__apply)}
    private val closeContainer : FrameLayout by lazy{requireView().findViewById<FrameLayout>(R.id.fragment_select_round__container__less_info)}
    /**
     * Pending choice: it starts from the arguments and changes on each row tap, but reaches the
     * view model only when apply is pressed.
     */
    private var currentCompetition : CompetitionVo? = null

    override fun getViewModelClass(): Class<GoalPLaylistViewModel> {
        return GoalPLaylistViewModel::class.java
    }
    override fun getViewInstance(): BottomSheetDialogFragment {
        return this
    }

    override fun initViewModel() {
        // Scoped to the activity rather than this fragment, so it requires being attached to
        // MainActivity and shares state with everything else using that activity's view model.
        val viewModel = ViewModelProviders.of(context as MainActivity).get(getViewModelClass())
        setViewModelInstanceBase(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_round,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleLabel.text = getString(R.string.goal_playlist_filter_competition__label__title)
        // Must be read before createAdapter runs, because the adapter receives currentCompetition
        // at construction to mark the preselected row.
        currentCompetition = arguments?.getParcelable(CURRENT_COMPETITION)

        roundRv.apply {
            layoutManager = LinearLayoutManager(context)

            // The adapter is created only when none exists, so the list keeps its selection state
            // if an adapter is already set.
            if(adapter == null){
                adapter = createAdapter()
            }
        }

        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed; each
        // emission replaces the adapter's whole list.
        goalPlaylistVM.competitionsGoal.observe(viewLifecycleOwner, Observer { competitions  ->
            Log.d("TEST ROUNDS",competitions.getOrNull(0)?.name.orEmpty())
            (roundRv.adapter as GoalPlaylistFilterAdapter).updateData(competitions)
        })
        applyBtn.setOnClickListener{
            setSelectedCompetition(currentCompetition)
        }
        // Dismisses without calling setCompetition, so taps made since opening are discarded.
        closeContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The size is set in the show listener, where the sheet container is looked up from the
        // shown dialog.
        dialog.setOnShowListener { di ->
            // standard bottomsheetdialog
            val dialog = di as BottomSheetDialog
            // Get the BottomSheet
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.layoutParams?.height = getDisplayHeight()
            bottomSheet?.requestLayout()
            // Get the BottomSheetBehavior
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            // set max height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Making both the layout height and the peek height the display height, plus
            // STATE_EXPANDED, opens the sheet at full screen with no half-open step.
            behavior.peekHeight = getDisplayHeight()
            // A dim of 0.0 leaves the content behind the sheet undarkened.
            dialog.window?.setDimAmount(0.0f)
            context?.apply {
                activity?.window?.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary))
            }
        }
        return dialog
    }

    /**
     * Only ItemClickAction is handled, and it updates both the adapter highlight and the pending
     * choice; the cast assumes every filter item is a CompetitionVo.
     */
    private fun createAdapter(): GoalPlaylistFilterAdapter  = GoalPlaylistFilterAdapter(currentCompetition, ArrayList()){event ->
        when (event) {
            is GoalFilterActionView.ItemClickAction -> {
                (roundRv.adapter as GoalPlaylistFilterAdapter).setSelectedItem(event.filter)
                currentCompetition = (event.filter as CompetitionVo)
            }
            else -> {}
        }
    }

    private fun setSelectedCompetition(competition: CompetitionVo?){
        currentCompetition = competition
        goalPlaylistVM.setCompetition(competition)
        // dismissAllowingStateLoss avoids the exception that dismiss() throws once the activity
        // has saved its state.
        dismissAllowingStateLoss()
    }
    companion object {
        const val TAG = "SelectCompetitionFragment"
        private const val CURRENT_COMPETITION = "current_competition"
        /**
         * Null is allowed and means no preselected competition; putting it in the arguments lets
         * it survive fragment recreation.
         */
        fun newInstance(competition : CompetitionVo?) : SelectCompetitionFragment {
            val fragment = SelectCompetitionFragment()
            fragment.arguments = bundleOf(CURRENT_COMPETITION to competition)
            return fragment
        }
    }

}
