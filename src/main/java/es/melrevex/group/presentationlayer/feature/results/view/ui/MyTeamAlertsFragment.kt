/*
 * Shows the user's team alerts in a RecyclerView, driven by the screen-state LiveData of a view
 * model that is observed here. When the view is created, the list is set up, the observer is
 * attached and a request is sent with a token read from the "cope_prefs" shared preferences.
 * Loading hides the empty-state views and shows the spinner. Render hides the spinner and then
 * fills the adapter, shows the empty-state views, or shows an error view whose retry repeats the
 * request. Tapping a row or the add button pushes another fragment through MainActivity, with
 * makeRequest as its callback so the list reloads afterwards.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.results.TeamAlertRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.MyTeamAlertsAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MyTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.state.MyTeamAlertsState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.MyTeamAlertsViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView

class MyTeamAlertsFragment :
    BaseMvvmFragment<MyTeamAlertsViewModel, MyTeamAlertsDomainLayerBridge, MyTeamAlertsState>() {

    override fun getViewModelClass(): Class<MyTeamAlertsViewModel> = MyTeamAlertsViewModel::class.java

    override fun getViewInstance(): Fragment = this

    /**
     * The instance comes from the base class, and lazy defers reading it until first use.
     */
    private val myTeamAlertsViewModel by lazy { viewModelInstance }

    /**
     * Each lookup calls requireView, so first access must happen after onCreateView has returned a
     * view; lazy then keeps the first view found for the life of this fragment instance.
     */
    private val myTeamAlertsRV by lazy { requireView().findViewById<RecyclerView>(R.id.fragment_my_team_alerts__rv__teams) }
    private val loadingPB by lazy { requireView().findViewById<ProgressBar>(R.id.fragment_my_team_alerts__pb__loading) }
    private val noTeamsImg by lazy { requireView().findViewById<ImageView>(R.id.fragment_my_team_alerts__img__no_teams) }
    private val noTeamsTitle by lazy { requireView().findViewById<TextView>(R.id.fragment_my_team_alerts__label__no_teams_title) }
    private val noTeamsSubtitle by lazy { requireView().findViewById<TextView>(R.id.fragment_my_team_alerts__label__no_teams_subtitle) }
    private val addTeamsButton by lazy { requireView().findViewById<Button>(R.id.fragment_my_team_alerts__btn__add_teams) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_team_alerts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(this.myTeamAlertsRV) {
            // An adapter is created only when none is attached, so an existing adapter and its
            // rows are reused.
            if (this.adapter == null) {
                this.adapter = this@MyTeamAlertsFragment.createMyTeamsAlertsAdapter()
            }
            this.layoutManager = LinearLayoutManager(this.context)
            this.addItemDecoration(
                CustomItemDecoration(
                    ContextCompat.getDrawable(
                        this.context,
                        R.drawable.divider_menu
                    )
                )
            )
        }
        // This runs after the adapter is attached because render states reach the adapter through
        // a safe cast, which does nothing while no MyTeamAlertsAdapter is set.
        initModel()

        addTeamsButton.setOnClickListener {
            // When the results screen invokes its callback, makeRequest runs and the list is
            // refreshed.
            val fragment = ResultsFragment.newInstance().apply {
                callback = { makeRequest() }
            }
            (context as MainActivity).addFragment(
                fragment,
                getString(R.string.team_alerts__config),
                true
            )
        }
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // the fragment's.
        myTeamAlertsViewModel.getMyTeamAlertsState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
            }
        })
        // The first request is made only after the observer is attached, so any state it posts is
        // already observed.
        makeRequest()
    }

    private fun makeRequest() {
        // If the context is detached or the key is absent, the elvis fallbacks send an empty
        // token.
        myTeamAlertsViewModel.requestMyTeamsAlerts(
            context?.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)?.getString(
                "token_preference", ""
            ) ?: ""
        )
    }

    private fun processRenderState(state: MyTeamAlertsState) {
        // The spinner is hidden for both outcomes, data and error alike.
        loadingPB.setVisibility(false)
        when (state) {
            is MyTeamAlertsState.ShowMyTeamAlerts -> renderMyAlerts(state.teamAlerts)
            is MyTeamAlertsState.ShowError -> renderError(state.error)
        }
    }

    private fun renderMyAlerts(alerts: List<TeamAlertRecyclerVo>?) {
        // An empty or null list shows the "no teams" views and clears the adapter's previous rows.
        if (!alerts.isNullOrEmpty()) {
            // If the adapter is missing or of another type, the cast gives null and the update is
            // skipped.
            val adapter = myTeamAlertsRV.adapter as? MyTeamAlertsAdapter
            adapter?.updateData(alerts)
            setNotTeamViewVisibility(false)
        } else {
            (myTeamAlertsRV.adapter as? MyTeamAlertsAdapter)?.updateData(emptyList<TeamAlertRecyclerVo>())
            setNotTeamViewVisibility(true)
        }
    }

    private fun renderError(failureVo: FailureVo) {
        // The retry lambda calls makeRequest, which reads the token again before requesting.
        context?.showErrorView(view) {
            makeRequest()
        }
    }

    private fun loading() {
        // The empty-state views are hidden so that only the spinner shows while loading.
        setNotTeamViewVisibility(false)
        loadingPB.setVisibility(true)
    }

    private fun setNotTeamViewVisibility(isVisible: Boolean) {
        noTeamsImg.setVisibility(isVisible)
        noTeamsTitle.setVisibility(isVisible)
        noTeamsSubtitle.setVisibility(isVisible)
    }

    /**
     * The adapter starts with an empty mutable list, and rows arrive later through updateData.
     * Only TeamClick is handled; every other action falls into the empty branch.
     */
    private fun createMyTeamsAlertsAdapter() = MyTeamAlertsAdapter(mutableListOf()) { action ->
        when (action) {
            is MyTeamAlertsActionView.TeamClick -> {
                // Unlike makeRequest, this has no empty-string fallback, so the token may be null
                // when it goes into the bundle.
                val token = context?.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
                    ?.getString("token_preference", "")

                // The team id and token travel in the arguments bundle, and the callback reloads
                // this list.
                val fragment = SelectedTeamAlertsFragment.newInstance(
                    bundleOf("teamId" to action.team.id,
                    "token_preference" to token
                    ),
                    {
                        makeRequest()
                    }
                )

                (context as MainActivity).addFragment(
                    fragment,
                    action.team.nameShow,
                    true
                )
            }
            else -> {}
        }
    }

    companion object {

        const val TAG = "TeamAlertsFragment"

        /**
         * The given bundle becomes the arguments as is, and defaults to null.
         */
        fun newInstance(data: Bundle? = null) =
            MyTeamAlertsFragment().apply {
                arguments = data
            }
    }
}
