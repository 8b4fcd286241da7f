/*
 * Shows a searchable list of stations or local broadcasts and stores the row the user confirms.
 * The view model loads the list, and each search edit filters the cached copy. A confirmed pick is
 * saved as JSON in "cope_prefs" under the type's name. A station with a stream also becomes the
 * live stream of the live manager, and then callback is run. The host must create the fragment
 * with newInstance and set selected and callback before the view is created.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.gson.Gson

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.databinding.FragmentOmbBroadcastListBinding
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.domain.voToBoStationItem
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.adapter.BroadcastListAdapter
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.viewmodel.BroadcastListViewModel
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.view.state.StationsState
import es.melrevex.group.presentationlayer.utils.getNormalized
import es.melrevex.group.presentationlayer.utils.showErrorView

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * List of broadcasts to pick from: the stations ([BroadcastType.SELECTED_STATION]) or the local
 * broadcasts ([BroadcastType.SELECTED_LOCAL]). The pick is stored as JSON in "cope_prefs" under
 * the type's name, where getBroadcastItem and getLocalItem read it; a station with a stream also
 * becomes the live stream of [CurrentLiveManager]. Then [callback] gets the pick.
 */
class BroadcastListFragment :
    BaseMvvmFragment<BroadcastListViewModel, StationsDomainLayerBridge, StationsState>(), KoinComponent {

    /**
     * What the list picks; each name is the preference key the pick is stored under.
     */
    enum class BroadcastType { SELECTED_STATION, SELECTED_LOCAL }

    /**
     * Runs last in select, after the pick is stored. The default does nothing, and the fragment
     * does not close itself after a pick.
     */
    var callback: (StationItemVo) -> Unit = {}

    /**
     * Preselected row; set it before the view is created.
     */
    var selected: StationItemVo? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held past its
     * lifecycle. Later callers reach it through safe calls.
     */
    private var binding: FragmentOmbBroadcastListBinding? = null
    private val adapter = BroadcastListAdapter()
    /**
     * The full list from the last successful load. The search filters this copy, so clearing the
     * text brings back every row without a new request.
     */
    private var stations: List<StationItemVo> = emptyList()
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    /**
     * Read from the arguments on each access. A fragment built without newInstance throws here, as
     * does an unknown name.
     */
    private val type: BroadcastType
        get() = BroadcastType.valueOf(requireArguments().getString(ARG_TYPE)!!)

    override fun getViewModelClass(): Class<BroadcastListViewModel> = BroadcastListViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOmbBroadcastListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Copied once, so changing selected after this point does not reach the adapter.
        adapter.selectedItem = selected
        binding.fragmentBroadcastRv.adapter = adapter
        // Each edit filters the cached list again and makes no new request.
        binding.fragmentBroadcastInputSearch.doAfterTextChanged { showStations() }
        binding.fragmentBroadcastImgClose.setOnClickListener { close() }
        // Does nothing until the adapter has a selected row.
        binding.fragmentBroadcastBtnActive.setOnClickListener { adapter.selectedItem?.let(::select) }

        // Only Render states hide the loader; other screen states leave it as it is.
        viewModelInstance.stationsState.observe(viewLifecycleOwner, Observer { screenState ->
            if (screenState is ScreenState.Render) {
                binding.fragmentBroadcastPbLoading.visibility = View.GONE
                // The error view's retry calls makeRequest, which shows the loader and asks again.
                when (val state = screenState.renderState) {
                    is StationsState.ShowStations -> {
                        stations = state.stations
                        showStations()
                    }
                    is StationsState.ShowError -> context?.showErrorView(view) { makeRequest() }
                }
            }
        })
        // Runs after the observer is registered, so the answer reaches the observer.
        makeRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun makeRequest() {
        binding?.fragmentBroadcastPbLoading?.visibility = View.VISIBLE
        // True asks the view model for the local broadcasts and false for the stations.
        viewModelInstance.requestStations(type == BroadcastType.SELECTED_LOCAL)
    }

    /**
     * Shows the stations whose normalized name holds the search text, ignoring case.
     */
    private fun showStations() {
        // An empty or blank search shows every cached station. A station with a null name matches
        // only an empty query.
        val query = binding?.fragmentBroadcastInputSearch?.text?.toString().orEmpty().getNormalized().trim()
        adapter.updateData(stations.filter {
            query.isEmpty() || it.name.orEmpty().getNormalized().contains(query, ignoreCase = true)
        })
    }

    private fun select(station: StationItemVo) {
        // The key is the type's name, so a new pick of the same type replaces the older one. The
        // write is asynchronous through apply.
        requireContext().getSharedPreferences("cope_prefs", Context.MODE_PRIVATE).edit()
            .putString(type.name, Gson().toJson(station))
            .apply()
        // Only the first streaming's Android URL counts. Local picks, and stations without it,
        // leave the live manager unchanged.
        val streamUrl = station.streamings?.firstOrNull()?.urlAndroid
        if (type == BroadcastType.SELECTED_STATION && streamUrl != null) {
            currentLiveManager.selectedStation = station.voToBoStationItem()
            currentLiveManager.selectedStreamingUrl = streamUrl
        }
        callback(station)
    }

    /**
     * Inside a dialog parent, the dialog is dismissed. Otherwise the activity handles back.
     */
    private fun close() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() ?: activity?.onBackPressed()
    }

    companion object {
        private const val ARG_TYPE = "broadcast_type"

        /**
         * Stores the type's name, which the type property parses back.
         */
        fun newInstance(type: BroadcastType): BroadcastListFragment =
            BroadcastListFragment().apply { arguments = bundleOf(ARG_TYPE to type.name) }
    }
}
