/*
 * Shows and edits one team's alert settings. On view creation it sets up the list with an adapter,
 * then observes the view model's selectedTeamState and asks for the team's alerts using the id and
 * token from the arguments. A Loading state shows the loading container. A render state either
 * fills the adapter and caches the list in alerts, or shows an error view whose retry repeats the
 * request. Taps on an item or the header build a new list from that cache and send it through
 * setTeamAlerts.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerType
import es.melrevex.group.presentationlayer.feature.results.SelectedTeamAlertsRecyclerVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.SelectedTeamAlertsAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.SelectedTeamAlertsActionView
import es.melrevex.group.presentationlayer.feature.results.view.state.SelectedTeamAlertsState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.SelectedTeamAlertsViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView

class SelectedTeamAlertsFragment : BaseMvvmFragment<SelectedTeamAlertsViewModel, SelectedTeamAlertsDomainLayerBridge, SelectedTeamAlertsState>() {

    companion object {
        const val TAG = "SelectedTeamAlertsFragment"
        /**
         * Both parameters are optional. If data is null, makeRequest and both click branches do
         * nothing, because each starts from arguments?.
         */
        fun newInstance(data: Bundle? = null, callback: () -> Unit = { }) = SelectedTeamAlertsFragment().apply {
            arguments = data
            this.callback = callback
        }
    }

    private val selectedTeamAlertsVM: SelectedTeamAlertsViewModel by lazy { viewModelInstance }
    /**
     * Resolved on each use through view!!, so it must only be touched between onViewCreated and
     * view destruction; it always refers to the current view.
     */
    private val alertsRV: RecyclerView get() = view!!.findViewById(R.id.fragment_selected_team_alerts__rv__alerts)
    /**
     * Holds the last list rendered, header rows included; it stays null until the first
     * ShowAlerts, so taps before then send nothing.
     */
    private var alerts: List<SelectedTeamAlertsRecyclerVo>? = null
    private val loadingContainer: FrameLayout get() = view!!.findViewById(R.id.fragment_selected_team_alerts__container__loading)

    /**
     * Runs on every onStop, so it can fire several times over the fragment's life, not just once
     * when it is removed.
     */
    private var callback: () -> Unit = { }

    override fun getViewModelClass(): Class<SelectedTeamAlertsViewModel> = SelectedTeamAlertsViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_selected_team_alerts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertsRV.run {
            // The adapter is kept if one is already set, so it is only built when none is set
            // yet.
            if (adapter == null) {
                adapter = createSelectedTeamAlertsAdapter()
            }
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(CustomItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_menu)))
        }

        // This must come after the list is set up, since the observer and its render path reach
        // the list through the current view and observe with viewLifecycleOwner.
        initModel()
    }

    override fun onStop() {
        super.onStop()

        callback()
    }

    fun initModel() {
        selectedTeamAlertsVM.selectedTeamState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> {
                    processRenderState(it.renderState)
                }
                ScreenState.Loading -> {
                    loading()
                }
            }
        })

        // The request is made only after the observer is registered, so the Loading and render
        // states it causes reach this screen.
        makeRequest()
    }

    private fun makeRequest() {
        // Missing keys fall back to an empty string for both the team id and the token; this token
        // comes from the arguments, unlike the one read in the click handlers.
        arguments?.let {
            selectedTeamAlertsVM.requestTeamAlerts(
                it.getString(TEAM_ID, ""),
                it.getString("token_preference", "")
            )
        }
    }

    private fun processRenderState(state: SelectedTeamAlertsState) {
        when (state) {
            is SelectedTeamAlertsState.ShowAlerts -> {
                renderSelectedTeamAlerts(state.alerts)
            }
            is SelectedTeamAlertsState.ShowError -> {
                this.renderError(state.error)
            }
        }
    }

    private fun loading() {
        loadingContainer.setVisibility(true)
    }

    private fun renderSelectedTeamAlerts(alerts: List<SelectedTeamAlertsRecyclerVo>) {
        // The adapter is only updated when it is a SelectedTeamAlertsAdapter, but the list is
        // cached either way, so the click handlers still see it.
        loadingContainer.setVisibility(false)
        (alertsRV.adapter as? SelectedTeamAlertsAdapter)?.updateData(alerts)
        this.alerts = alerts
    }

    private fun createSelectedTeamAlertsAdapter() =
        SelectedTeamAlertsAdapter(mutableListOf(),
        { actionView: SelectedTeamAlertsActionView ->
            if (actionView is SelectedTeamAlertsActionView.ItemClickAction) {
                // Header rows are dropped, and only the row whose key matches the tapped team is
                // rebuilt with the new enabled flag. For example, [HEADER, A off, B on] with A
                // switched on sends [A on, B on]. The cached alerts list itself is left unchanged
                // until the next ShowAlerts arrives.
                arguments?.run {
                    alerts?.filterNot { it.type == SelectedTeamAlertsRecyclerType.HEADER }
                        ?.map {
                            if (it.key == actionView.team.key) SelectedTeamAlertsRecyclerVo(
                                key = it.key,
                                title = it.title,
                                enabled = actionView.enable,
                                type = it.type
                            )
                            else it
                        }?.let {
                            selectedTeamAlertsVM.setTeamAlerts(
                                getString(
                                    TEAM_ID,
                                    ""
                                ), it, context?.getSharedPreferences("cope_prefs", 0)
                                    ?.getString("token_preference", "") ?: ""
                            )
                        }
                }
            } else if (actionView is SelectedTeamAlertsActionView.HeaderClickAction) {
                // A header tap applies one flag to every non-header row. For example, [HEADER, A
                // on, B off] with enable false sends [A off, B off].
                arguments?.run {
                    alerts?.filterNot { it.type == SelectedTeamAlertsRecyclerType.HEADER }
                        ?.map {
                            SelectedTeamAlertsRecyclerVo(
                                key = it.key,
                                title = it.title,
                                enabled = actionView.enable,
                                type = it.type
                            )
                        }?.let {
                            selectedTeamAlertsVM.setTeamAlerts(
                                getString(
                                    TEAM_ID,
                                    ""
                                ), it, context?.getSharedPreferences("cope_prefs", 0)
                                    ?.getString("token_preference", "") ?: ""
                            )
                        }
                }
            }
        })

    fun renderError(error: FailureVo?) {
        context?.let {
            // The error's contents are not used; the view is shown only while the fragment has a
            // context, and its retry action calls makeRequest again.
            it.showErrorView(view, ::makeRequest)
        }
    }
}

/**
 * This argument key is read by both the initial request and the two click branches, so callers
 * must put the team id under it.
 */
const val TEAM_ID = "teamId"
