/*
 * Shows a list of stations. onViewCreated sets up the RecyclerView with a linear layout, an
 * adapter and a divider, then starts observing the view model's state and asks for stations.
 * Loading shows the progress bar. Render hides it, then either passes stations to the adapter or
 * shows an error view whose retry sends the request again.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.view.adapter.StationsAdapter
import es.melrevex.group.presentationlayer.feature.stations.view.state.StationsState
import es.melrevex.group.presentationlayer.feature.stations.viewmodel.StationsViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.showErrorView
import es.melrevex.group.presentationlayer.utils.toDp

class StationsFragment : BaseMvvmFragment<StationsViewModel, StationsDomainLayerBridge, StationsState>() {

    /**
     * Read from the base class on first use and cached after that.
     */
    private val stationsViewModel: StationsViewModel by lazy {
        viewModelInstance
    }

    /**
     * The view is unwrapped with !! on each read, so these must only be read while the view
     * returned by onCreateView exists, or they throw.
     */
    private val loadingPb: ProgressBar?
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_stations__pb__loading)

    /**
     * Looked up again on every read rather than cached.
     */
    private val stationsRv: RecyclerView?
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_stations__rv__content)

    override fun getViewModelClass(): Class<StationsViewModel> = StationsViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned view.
        return inflater.inflate(R.layout.fragment_stations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stationsRv?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)

            // An adapter that is already set is kept along with its data.
            if (rv.adapter == null) {
                rv.adapter = createAdapter()
            }

            // Each call adds another decoration; here the view has just been inflated, so it gets
            // one divider, with two values of 16 passed through toDp.
            rv.addItemDecoration(
                CustomItemDecoration(
                    ContextCompat.getDrawable(rv.context, R.drawable.divider_menu),
                    16.toDp(rv.context),
                    16.toDp(rv.context)
                )
            )
        }

        initModel()
    }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        stationsViewModel.stationsState.observe(viewLifecycleOwner, Observer<ScreenState<out StationsState>> {
            // Only Render and Loading are handled; any other ScreenState does nothing.
            when (it) {
                is ScreenState.Render -> {
                    processRenderState(it.renderState)
                }
                ScreenState.Loading -> {
                    loading()
                }
            }
        })

        // The observer is registered before the request is sent.
        makeRequest()
    }

    private fun makeRequest() {
        stationsViewModel.requestStations()
    }

    private fun processRenderState(state: StationsState) {
        // The spinner is hidden for every render state, errors included.
        loadingPb?.visibility = View.GONE
        when (state) {
            is StationsState.ShowStations -> {
                // An empty list only hides the spinner and leaves the rows already shown in place.
                if (state.stations.isNullOrEmpty().not()) {
                    renderStations(state.stations)
                }
            }
            is StationsState.ShowError -> {
                renderError(state.failure)
            }
        }
    }

    private fun loading() {
        loadingPb?.visibility = View.VISIBLE
    }

    private fun renderStations(stations: List<StationItemVo>) {
        if (stations.isNotEmpty()) {
            (stationsRv!!.adapter as? StationsAdapter)?.updateData(stations)
        }
    }

    /**
     * Starts with an empty list and a row callback that does nothing.
     */
    private fun createAdapter(): StationsAdapter = StationsAdapter(
        arrayListOf()
    ) {

    }

    /**
     * Render error
     */
    private fun renderError(failure: FailureVo) {
        // The failure is logged at debug level only.
        Log.d(TAG, "Render error: $failure")
        // When the fragment has no context, no error view is shown; the lambda sends the stations
        // request again.
        context?.showErrorView(view) {
            makeRequest()
        }
    }

    companion object {
        const val TAG = "StationsFragment"
        /**
         * The Bundle is stored as the fragment's arguments and may be null.
         */
        fun newInstance(data: Bundle? = null): StationsFragment {
            return StationsFragment().apply {
                arguments = data
            }
        }
    }
}
