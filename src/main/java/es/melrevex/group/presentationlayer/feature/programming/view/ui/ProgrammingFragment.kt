/*
 * Shows a week of programming as day tabs over a ViewPager, driven by ProgrammingViewModel's
 * state. Once the view exists, the fragment observes that state. Loading shows the progress bar. A
 * ShowProgramming render hides the bar, builds a ProgrammingViewPagerAdapter whose pages are child
 * fragments, links the tabs to it and selects today's tab. ShowError hides the bar and only logs
 * the failure.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ProgramingVo
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.ProgrammingViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.programming.view.state.ProgrammingState
import es.melrevex.group.presentationlayer.feature.programming.viewmodel.ProgrammingViewModel
import java.util.Calendar

class ProgrammingFragment :
    BaseMvvmFragment<ProgrammingViewModel, ProgrammingDomainLayerBridge, ProgrammingState>() {

    companion object {

        const val TAG = "ProgrammingFragment"

        fun newInstance(data : Bundle? = null): ProgrammingFragment {
            val fragment = ProgrammingFragment()
            // Null data is allowed; the screen's content comes from the view model, not from these
            // arguments.
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Resolved on first use, which is the observe call in initModel during onViewCreated.
     */
    private val programmingViewModel: ProgrammingViewModel by lazy { viewModelInstance }

    /**
     * The view lookups use view!! and so must only be touched after onCreateView has returned
     * a view.
     */
    private val tabsDays: TabLayout
        get() = view!!.findViewById<TabLayout>(R.id.fragment_programming__tablayout__week)

    private val viewPager: ViewPager
        get() = view!!.findViewById<ViewPager>(R.id.fragment_programming__viewpager)

    /**
     * If the layout has no view with this id, the safe calls skip the visibility change.
     */
    private val pbLoading: ProgressBar?
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_programming__pb__loading)

    override fun getViewModelClass(): Class<ProgrammingViewModel> = ProgrammingViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_programming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // views are never read without a view.
        programmingViewModel.getProgrammingState().observe(viewLifecycleOwner, Observer {
            // The render state is cast to ProgrammingState without a check. Screen states other
            // than Render and Loading are ignored.
            if (it is ScreenState.Render<*>) processRenderState(it.renderState as ProgrammingState)
            else if (it == ScreenState.Loading) loading()
        })
    }

    private fun processRenderState(state: ProgrammingState) {
        pbLoading?.visibility = View.GONE
        if (state is ProgrammingState.ShowProgramming) {
            renderProgramming(state.programming)
        } else if (state is ProgrammingState.ShowError) {
            renderError(state.failure)
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun renderProgramming(programming: ProgramingVo) {
        // Each ShowProgramming render replaces the adapter and its pages. Using
        // childFragmentManager nests the day fragments inside this fragment.
        viewPager.adapter = ProgrammingViewPagerAdapter(childFragmentManager, programming, context)
        tabsDays.setupWithViewPager(viewPager)
        setCurrentDayTab()
    }

    private fun renderError(failureVo: FailureVo?) {
        Log.d(TAG, "Render error: $failureVo")
    }

    // Tabs start on Monday; Sunday maps to the last tab
    private fun setCurrentDayTab() {
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so Wednesday (4) gives index 2, the
        // third tab, and Sunday (1) gives -1. If the index is past the last tab, getTabAt returns
        // null and no tab is selected.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2
        if (today >= 0) tabsDays.getTabAt(today)?.select()
        else tabsDays.getTabAt(tabsDays.tabCount - 1)?.select()
    }
}
