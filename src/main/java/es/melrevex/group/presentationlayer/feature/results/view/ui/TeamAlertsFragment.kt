/*
 * Shows the teams of the league passed in the "league" argument and opens a team's alerts screen
 * when one is tapped. onViewCreated gives the RecyclerView an empty TeamAlertsAdapter and a
 * divider, then initModel observes the view model's state on the view's lifecycle and only
 * afterwards sends the request. Render states with a non-empty team list replace the adapter's
 * data, while loading and error states change nothing on screen. The host must be MainActivity,
 * because taps are passed to its addFragment. Every onStop runs the caller-supplied callback.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.results.TeamItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.TeamAlertsAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.TeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.state.TeamAlertsState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.TeamAlertsViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration

class TeamAlertsFragment :
    BaseMvvmFragment<TeamAlertsViewModel, TeamAlertsDomainLayerBridge, TeamAlertsState>() {

    override fun getViewInstance(): Fragment = this

    override fun getViewModelClass(): Class<TeamAlertsViewModel> = TeamAlertsViewModel::class.java

    /**
     * Runs on every onStop. The default does nothing, so a caller replaces it to react when the
     * screen stops.
     */
    var callback: () -> Unit = {}

    /**
     * Resolved from the base class on first use, which happens in initModel once the view exists.
     */
    private val teamsAlertsViewModel: TeamAlertsViewModel by lazy { viewModelInstance }

    /**
     * Looked up on each access, which must come after onCreateView and before the view is
     * destroyed; a recreated view gives its own RecyclerView.
     */
    private val teamsRV: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_teams_alerts__rv__content)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(
            R.layout.fragment_teams_alerts,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teamsRV.apply {
            layoutManager = LinearLayoutManager(context)
            // A freshly inflated RecyclerView has no adapter, so it starts with an empty list that
            // renderTeams fills later.
            if (adapter == null) {
                adapter = createTeamsAdapter()
            }
            // The decoration is added to this view each time onViewCreated runs.
            addItemDecoration(CustomItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_menu)))
        }
        initModel()
    }

    private fun initModel() {
        // Tying the observer to viewLifecycleOwner means renderTeams only runs while a view exists
        // for teamsRV to find. ScreenState values other than Render and Loading are ignored.
        teamsAlertsViewModel.teamAlertsState.observe(
            viewLifecycleOwner,
            Observer {
                if (it is ScreenState.Render<TeamAlertsState>) {
                    processRenderState(it.renderState)
                } else if (it == ScreenState.Loading) {
                    loading()
                }
            }
        )
        // The observer is registered first, so the Loading state and the result both reach it.
        makeRequest()
    }

    private fun processRenderState(state: TeamAlertsState) {
        if (state is TeamAlertsState.ShowTeams) {
            // A null or empty list leaves the teams already shown unchanged.
            state.teams?.let { if (it.isNotEmpty()) renderTeams(it) }
        } else if (state is TeamAlertsState.ShowError) {
            renderError(state.error)
        }
    }

    private fun renderTeams(teams: List<TeamItemVo>) {
        if (teams.isNotEmpty()) {
            // The safe cast skips the update if the adapter is of another type.
            val adapter: TeamAlertsAdapter? = teamsRV.adapter as? TeamAlertsAdapter
            adapter?.updateData(teams)
        }
    }

    private fun createTeamsAdapter() = TeamAlertsAdapter(
        mutableListOf(),
        { actionView ->
            if (actionView is TeamAlertsActionView.ItemClickAction) {
                // A missing preference becomes an empty string, which is passed with the team id
                // to SelectedTeamAlertsFragment. When nameShow is null, the title falls back to
                // the alerts tab string.
                val token = context
                    ?.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
                    ?.getString("token_preference", "")
                (context as MainActivity).addFragment(
                    SelectedTeamAlertsFragment.newInstance(
                        bundleOf(
                            "teamId" to actionView.team.id,
                            "token_preference" to token
                        )
                    ),
                    actionView.team.nameShow ?: getString(R.string.results_tab__alerts),
                    true
                )
            }
        }
    )

    override fun onStop() {
        super.onStop()
        callback.invoke()
    }

    private fun makeRequest() {
        // With no "league" argument, or an empty one, no request is made and the list stays empty.
        arguments?.getString("league")?.let {
            if (it.isNotEmpty()) {
                teamsAlertsViewModel.requestTeams(it)
            }
        }
    }

    /**
     * Loading and error states produce no visible change.
     */
    private fun loading() = Unit

    private fun renderError(error: FailureVo?) = Unit

    companion object {

        const val TAG = "TeamAlertsFragment"

        /**
         * The bundle becomes the fragment's arguments. It needs a "league" string for any teams to
         * load.
         */
        fun newInstance(data: Bundle? = null) =
            TeamAlertsFragment().apply {
                arguments = data
            }
    }
}
