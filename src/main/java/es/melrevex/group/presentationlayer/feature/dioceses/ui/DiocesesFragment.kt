/*
 * Shows a list of dioceses and lets the user open one or start a search. When the view is created
 * it sets up the recycler with a DiocesesAdapter, subscribes to the view model's diocesesState and
 * then asks the view model to load. Loading emissions show the progress bar, while Render
 * emissions hide it and then either fill the adapter or show an error view whose retry repeats the
 * request. Tapping an item or the search button builds a Bundle and passes it to
 * MainActivity.addFragment, which opens the details or search screen.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.databinding.FragmentDiocesesBinding
import es.melrevex.group.presentationlayer.domain.DiocesesVo
import es.melrevex.group.presentationlayer.feature.diocese_details.view.ui.DioceseDetailsFragment
import es.melrevex.group.presentationlayer.feature.dioceses.DiocesesViewModel
import es.melrevex.group.presentationlayer.feature.dioceses.adapter.DiocesesActionView
import es.melrevex.group.presentationlayer.feature.dioceses.adapter.DiocesesAdapter
import es.melrevex.group.presentationlayer.feature.dioceses.state.DiocesesState
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.search.SearchType
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment
import es.melrevex.group.presentationlayer.utils.showErrorView

import org.jetbrains.anko.bundleOf

class DiocesesFragment : BaseMvvmFragment<DiocesesViewModel, DiocesesDomainLayerBridge, DiocesesState>() {

    /**
     * Holds a value only between onCreateView and onDestroyView, which sets it back to null.
     */
    private var binding: FragmentDiocesesBinding? = null
    /**
     * Resolved on first use, so viewModelInstance is first read when initModel subscribes.
     */
    private val diocesesVM: DiocesesViewModel by lazy { viewModelInstance }

    override fun getViewModelClass(): Class<DiocesesViewModel> = DiocesesViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is kept in the field and its root becomes the fragment's view.
        binding = FragmentDiocesesBinding.inflate(inflater, container, false).also { binding = it }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing and requesting, so that it exists by the time
        // renderDioceses casts the recycler's adapter to DiocesesAdapter.
        initAdapter()
        initModel()
        binding?.fragmentDiocesesSearchButton?.let { searchButton ->
            searchButton.setOnClickListener {
                initSearch()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here stops it from keeping the destroyed view hierarchy in memory.
        binding = null
        super.onDestroyView()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime rather
        // than the fragment's, so a recreated view gets a fresh observer.
        diocesesVM.diocesesState.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                is ScreenState.Loading -> showLoading(true)
            }
        }
        // The request is issued only after the observer is registered.
        makeRequest()
    }

    private fun initAdapter() {
        binding?.let {
            with(it.fragmentDiocesesRecycler) {
                layoutManager = LinearLayoutManager(context)
                // A new adapter is built only when the recycler has none, so an existing adapter
                // and its items are kept.
                if (adapter == null) adapter = createAdapter()
            }
        }
    }

    private fun initSearch() {
        view?.clearFocus()

        val query = binding?.fragmentDiocesesInputSearch?.query
        // SearchFragment receives the query text under "query" and DIOCESES_SEARCH under
        // "search_type".
        val arguments = bundleOf(
            Pair("query", query.toString()),
            Pair("search_type", SearchType.DIOCESES_SEARCH)
        )
        (this.context as? MainActivity)?.addFragment(
            SearchFragment.newInstance(arguments),
            "SearchFragment",
            true
        )
    }

    private fun createAdapter(): DiocesesAdapter {
        // Only DiocesesClickAction is handled: the tapped item's dioceses value is passed to
        // DioceseDetailsFragment under the "diocese_details" key. If the context is not a
        // MainActivity, the as? cast yields null and the tap does nothing.
        return DiocesesAdapter { action ->
            when (action) {
                is DiocesesActionView.DiocesesClickAction -> {
                    (this.context as? MainActivity)?.addFragment(
                        DioceseDetailsFragment.newInstance(
                            bundleOf(
                                Pair(
                                    "diocese_details",
                                    action.dioceses
                                )
                            )
                        ),
                        "DioceseDetailsFragment",
                        true
                    )
                }
            }
        }
    }

    private fun makeRequest() {
        diocesesVM.requestDioceses()
    }

    private fun showLoading(show: Boolean) {
        binding?.fragmentDiocesesPbLoading?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    private fun processRenderState(renderState: DiocesesState) {
        // Every render result ends loading, whether it carries data or an error.
        showLoading(false)
        when (renderState) {
            is DiocesesState.ShowDioceses -> renderDioceses(renderState.current)
            is DiocesesState.ShowError -> renderError(renderState.failure)
        }
    }

    /**
     * Replaces the adapter's items with the ecclesiasticalProvince list of the received value.
     */
    private fun renderDioceses(current: DiocesesVo) {
        (binding?.fragmentDiocesesRecycler?.adapter as DiocesesAdapter)
            .itemList = current.ecclesiasticalProvince
    }

    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
        // The retry callback reissues the same request to the view model.
        context?.showErrorView(view) { makeRequest() }
    }

    companion object {

        const val TAG = "DiocesesFragment"

        /**
         * Arguments default to null, so a bare newInstance() creates the fragment with no
         * arguments bundle.
         */
        fun newInstance(data: Bundle? = null) = DiocesesFragment().also {
            it.arguments = data
        }
    }
}
