/*
 * Loads a list of leagues through the view model, lets the user pick one, and builds tabbed result
 * pages for that league. onViewCreated subscribes to the view model's leagues state and then
 * requests the leagues. A Loading state shows the progress bar. A Render state either preselects
 * the default league or shows an error view with a retry action. Picking a league, by default or
 * from the filter dialog, stores it in the view model and rebuilds the view pager for it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.ResultsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.results.view.state.ResultsState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.ResultsViewModel
import es.melrevex.group.presentationlayer.utils.showErrorView

class ResultsFragment :
    BaseMvvmFragment<ResultsViewModel, LeaguesDomainLayerBridge, ResultsState>() {

    companion object {
        const val TAG = "ResultsFragment"

        fun newInstance(data: Bundle? = null) = ResultsFragment().apply {
            arguments = data
        }
    }

    /**
     * Handed to the pager adapter each time a league is selected, so it must be set before then to
     * reach the pages.
     */
    var callback: (() -> Unit)? = null

    private val resultsVM: ResultsViewModel by lazy { viewModelInstance }
    private val loadingPb: ProgressBar
        // Looked up on each access, so this works only while onCreateView's view exists, and it
        // always points at the current view.
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_results__pb__loading)
    private val leagueBtn: Button
        get() = view!!.findViewById<Button>(R.id.fragment_results__btn__league)
    private val tabsResults: TabLayout
        get() = view!!.findViewById<TabLayout>(R.id.fragment_results__tablayout)
    private val viewPager: ViewPager
        get() = view!!.findViewById<ViewPager>(R.id.fragment_results__viewpager)

    override fun getViewInstance(): Fragment = this

    override fun getViewModelClass(): Class<ResultsViewModel> = ResultsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner ties the subscription to this view, and subscribing
        // before makeRequest lets both the Loading state and the later result reach loading and
        // processRenderState.
        resultsVM.leaguesState.observe(viewLifecycleOwner, Observer { screenState ->
            when (screenState) {
                is ScreenState.Render -> processRenderState(screenState.renderState)
                ScreenState.Loading -> loading()
            }
        })
        makeRequest()
    }

    private fun processRenderState(state: ResultsState) {
        // Both render outcomes undo what loading() did, so the tabs become visible even when an
        // error is shown.
        loadingPb.visibility = View.GONE
        tabsResults.visibility = View.VISIBLE
        when (state) {
            is ResultsState.ShowLeagues -> renderLeagues(state.leagues)
            is ResultsState.ShowError -> renderError(state.failureVo)
        }
    }

    private fun renderLeagues(leagues: List<LeagueItemVo>?) {
        setDefaultLeague(leagues)
        // A click opens the filter dialog with the full list under filter_leagues and, if one was
        // set, the current choice under league; the league the user picks comes back through
        // renderSelectedLeague.
        leagueBtn.setOnClickListener {
            val bundle = bundleOf("filter_leagues" to leagues)
            resultsVM.getSelectedLeague()?.let {
                bundle.putParcelable("league", it)
            }
            LeagueFilterFragment
                .newInstance(bundle, this::renderSelectedLeague)
                .show(childFragmentManager, "LeagueFilterFragment")
        }
    }

    private fun renderSelectedLeague(league: LeagueItemVo) {
        resultsVM.setSelectedLeague(league)
        leagueBtn.text = league.name
        initViewPager(league)
    }

    /**
     * Selects every league whose id equals DEFAULT_LEAGUE_ID: with ids 3, 1 and 7, only the second
     * is rendered. If none matches, nothing is selected until the user uses the button, and a null
     * list does nothing.
     */
    private fun setDefaultLeague(leagues: List<LeagueItemVo>?) {
        leagues?.forEach {
            if (it.id == DEFAULT_LEAGUE_ID) {
                renderSelectedLeague(it)
            }
        }
    }

    private fun loading() {
        tabsResults.visibility = View.GONE
        loadingPb.visibility = View.VISIBLE
    }

    private fun renderError(failureVo: FailureVo?) {
        Log.d(TAG, "Render error: $failureVo")
        context?.let {
            // The retry action calls makeRequest again, so the new state flows back through the
            // observer set up in initModel.
            it.showErrorView(view) {
                makeRequest()
            }
        }
    }

    private fun initViewPager(selectedLeague: LeagueItemVo) {
        getTabs().forEach {
            tabsResults.addTab(tabsResults.newTab().setText(it))
        }
        // The page count comes from getTabs: three titles when the alerts tab is added, two
        // otherwise.
        viewPager.adapter = ResultsViewPagerAdapter(childFragmentManager, context, selectedLeague, getTabs().size, callback)
        tabsResults.setupWithViewPager(viewPager)
    }

    private fun makeRequest() {
        resultsVM.requestLeagues()
    }

    private fun getTabs(): List<String> {
        val tabsList = mutableListOf(
            getString(R.string.results_tab__matches),
            getString(R.string.results_tab__classification)
        )
        // The alerts tab is left out on the Huawei flavors
        if (!listOf("tiempojuegoHuawei", "copeHuawei").contains("cadena100Google")) {
            tabsList.add(getString(R.string.results_tab__alerts))
        }
        return tabsList
    }
}

/**
 * Compared with each LeagueItemVo id in setDefaultLeague to choose the league shown when the
 * leagues first render.
 */
internal const val DEFAULT_LEAGUE_ID = "1"
