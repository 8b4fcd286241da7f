/*
 * Runs a search screen: it reads a starting query and search type from the fragment arguments and
 * wires the text field, clear, cancel and sort-order controls. It sends requests through the view
 * model and draws the two states it gets back, one for the results list and one for the artist
 * grid. makeRequest is the single entry point: the first load, the IME search key, a new sort
 * order and the error retry all go through it. It chooses between a menu search, which asks for
 * results and artists, and a dioceses search. Taps on items go to the audio or video player or
 * open a detail fragment through MainActivity.
 */
package es.melrevex.group.presentationlayer.feature.search.view.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridge
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.domain.SearchResultVo
import es.melrevex.group.presentationlayer.domain.searchItemToArtistVo
import es.melrevex.group.presentationlayer.domain.searchResultToMediaXVo
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistsDetailsFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.diocese_details.view.ui.DioceseDetailsFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.ArtistAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.search.SearchType
import es.melrevex.group.presentationlayer.feature.search.view.adapter.SearchAdapter
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.state.SearchState
import es.melrevex.group.presentationlayer.feature.search.viewmodel.SearchViewModel
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.showErrorView

/**
 * The three type arguments tie the fragment to its view model, domain bridge and render-state
 * type.
 */
class SearchFragment : BaseMvvmFragment<SearchViewModel, SearchDomainLayerBridge, SearchState>() {

    /**
     * Lazy, so the base class instance is read once on first use and then reused by every request
     * and observer.
     */
    private val searchViewModel by lazy { viewModelInstance }
    /**
     * The views are looked up through requireView() on each access, so touching them before
     * onViewCreated or after the view is destroyed throws.
     */
    private val searchInput get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_search__input__query)
    private val searchClear get() = requireView().findViewById<AppCompatImageView>(R.id.fragment_search__img__clear)
    private val searchCancel get() = requireView().findViewById<AppCompatTextView>(R.id.fragment_search__label__cancel)
    private val artistsLabel get() = requireView().findViewById<AppCompatTextView>(R.id.fragment_search__label__artists)
    private val artistsRv get() = requireView().findViewById<RecyclerView>(R.id.fragment_search__rv__artists)
    private val resultsLabel get() = requireView().findViewById<AppCompatTextView>(R.id.fragment_search__label__results)
    private val resultsRv get() = requireView().findViewById<RecyclerView>(R.id.fragment_search__rv__results)
    private val loadingPb get() = requireView().findViewById<ProgressBar>(R.id.fragment_search__pb__loading)
    private val showMoreBtn get() = requireView().findViewById<AppCompatButton>(R.id.fragment_search__btn__show_more)
    private val orderContainer get() = requireView().findViewById<LinearLayout>(R.id.fragment_search__container__order)

    /**
     * Stays at MENU_SEARCH unless the arguments carry a "search_type" value; makeRequest reads it
     * on every call.
     */
    private var searchType = SearchType.MENU_SEARCH

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.hideToolbar()

        // The layout manager is set each time the view is created, but an adapter is built only if
        // the RecyclerView lacks one. The artist grid is three columns wide.
        artistsRv?.let {
            it.layoutManager = GridLayoutManager(it.context, 3)
            if (it.adapter == null) {
                it.adapter = createArtistAdapter(arrayListOf())
            }
        }
        resultsRv?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            if (it.adapter == null) {
                it.adapter = createResultsAdapter()
            }
        }

        // The dialog gets the current order as a string key ("score", "pubdate", or "" for any
        // other value) and calls setOrder with the user's choice.
        orderContainer.setOnClickListener {
            SearchOrderFragment.newInstance(bundleOf("order" to
                    when (searchViewModel.order) {
                        SearchOrder.SCORE -> "score"
                        SearchOrder.PUB_DATE -> "pubdate"
                        else -> ""
                    }), ::setOrder).show(childFragmentManager, "SearchOrderFragment")
        }

        // Hides the keyboard and runs the search when the IME search action is pressed
        searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                // The listener returns true for every action id, so it consumes other IME actions
                // too, but only the search action starts a request.
                makeRequest()
            }
            true
        }

        searchClear?.setOnClickListener { searchInput?.setText("") }
        searchCancel?.setOnClickListener { fragmentManager?.popBackStack() }

        // Arguments are applied before initModel, because the first request reads both the input
        // text and searchType.
        arguments?.let {
            // Arguments that lack "query" leave the input empty.
            searchInput?.setText(it.getString("query", ""))
            // A value stored under "search_type" that is not a SearchType makes the cast throw
            // ClassCastException.
            if (it.getSerializable("search_type") != null) {
                searchType = (it.getSerializable("search_type")) as SearchType
            }
        }

        // Must run last in onViewCreated: it attaches the observers and then sends the first
        // request using the query and type set above.
        initModel()
    }

    /**
     * Stores the order on the view model before re-running the search, so the new request uses it;
     * for a dioceses search this re-runs the dioceses request.
     */
    fun setOrder(order: SearchOrder) {
        searchViewModel.order = order
        makeRequest()
    }

    /**
     * Only artist-click actions are handled; every other action from the adapter is ignored.
     */
    private fun createArtistAdapter(artists: List<ItemNewsViewType>) = ArtistAdapter(artists.toMutableList()) {
        when (it) {
            is NewsActionView.ItemArtistClickAction ->
                searchArtistOnClick(it.artist)
            else -> {}
        }
    }

    /**
     * Starts empty; renderResults fills it later through updateData.
     */
    private fun createResultsAdapter() = SearchAdapter(arrayListOf()) {
        when (it) {
            is SearchActionView.ItemContentAction ->
                searchItemOnClick(it.item)
            else -> {}
        }
    }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not reach
        // the requireView-based getters.
        searchViewModel.searchState.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
                else -> {}
            }
        }
        // Both observers share one progress bar, so whichever render arrives first hides it.
        searchViewModel.searchArtistsState.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Render -> processRenderArtistState(it.renderState)
                ScreenState.Loading -> loading()
                else -> {}
            }
        }
        // The first request, sent only after both observers are registered.
        makeRequest()
    }

    private fun processRenderState(renderState: SearchState) {
        loadingPb?.visibility = View.GONE
        when (renderState) {
            is SearchState.ShowResults -> renderResults(renderState.results)
            is SearchState.ShowError -> renderError(renderState.failure)
            else -> {}
        }
    }

    private fun processRenderArtistState(renderState: SearchState) {
        loadingPb?.visibility = View.GONE
        when (renderState) {
            is SearchState.ShowResults -> renderArtistResults(renderState.results)
            is SearchState.ShowError -> renderError(renderState.failure)
            else -> {}
        }
    }

    private fun loading() {
        loadingPb?.visibility = View.VISIBLE
    }

    /**
     * A menu search sends two separate requests, results and artists, and each answers on its own
     * LiveData.
     */
    private fun makeRequest() {
        when(searchType) {
            SearchType.MENU_SEARCH -> {
                searchViewModel.requestSearchResults(searchInput?.text.toString())
                makeArtistRequest()
            }
            SearchType.DIOCESES_SEARCH -> {
                makeDiocesesRequest()
            }
        }
    }

    private fun makeArtistRequest() {
        searchViewModel.requestArtist(searchInput?.text.toString())
    }

    private fun makeDiocesesRequest() {
        // Only the label is hidden here; the artist grid itself is left as it is.
        artistsLabel.visibility = View.GONE
        searchViewModel.requestDioceses(searchInput?.text.toString())
    }

    /**
     * Pages through results using the cursor string from the last render.
     */
    private fun requestNext(next: String) {
        searchViewModel.requestNextResults(next)
    }

    private fun renderResults(results: SearchResultVo?) {
        Log.d(TAG, "Results: ${results?.total}")
        // The label is formatted with the total count, which may be null when results is null.
        resultsLabel.text = getString(R.string.search__label__results, results?.total)
        (resultsRv?.adapter as? SearchAdapter)?.updateData(results?.items)
        // A non-null cursor shows the button and replaces its listener on each render, so a tap
        // always asks for the most recent page. A null cursor hides the button.
        val next = results?.next
        if (next != null) {
            showMoreBtn?.visibility = View.VISIBLE
            showMoreBtn?.setOnClickListener {
                requestNext(next)
            }
        } else {
            showMoreBtn?.visibility = View.GONE
        }
    }

    private fun renderArtistResults(results: SearchResultVo) {
        // Items are turned into artists only when present; both a null list and an empty one hide
        // the label and the grid.
        val artists =
            if (results.items != null) searchItemToArtistVo(results.items)
            else null
        if (!artists.isNullOrEmpty()) {
            artistsLabel?.visibility = View.VISIBLE
            artistsRv?.visibility = View.VISIBLE
            (artistsRv?.adapter as? ArtistAdapter)?.updateData(artists)
        } else {
            artistsLabel?.visibility = View.GONE
            artistsRv?.visibility = View.GONE
        }
    }


    private fun renderError(failure: FailureVo) {
        Log.d(TAG, "Render error: $failure")
        // makeRequest is the retry action, so a retry repeats the full request for the current
        // search type.
        context?.let { context -> context.showErrorView(view, ::makeRequest) }
    }

    private fun searchItemOnClick(searchItemVo: SearchItemVo) {
        // A null or empty contentApiUrl becomes ""; only the NEWS branch uses this value.
        val url = if (!searchItemVo.contentApiUrl.isNullOrEmpty()) searchItemVo.contentApiUrl
        else ""

        // PODCAST and AUDIO share the audio path; types with no branch do nothing on tap.
        when (MediaUtils.Type.getMediaType(searchItemVo.type)) {
            MediaUtils.Type.VIDEO -> {
                playVideo(searchItemVo)
            }
            MediaUtils.Type.PODCAST,
            MediaUtils.Type.AUDIO -> {
                playAudio(searchItemVo)
            }
            MediaUtils.Type.NEWS -> {
                openFragmentNewsDetail(url)
            }
            MediaUtils.Type.DIOCESES -> {
                openDioceseDetailsFragment(searchItemVo)
            }
            else -> {}
        }
    }

    /**
     * Uses a hard cast, unlike the other navigation methods, so it throws if the host activity is
     * not MainActivity.
     */
    private fun searchArtistOnClick(artist: ArtistVo) {
        (activity as MainActivity).addFragment(
            ArtistsDetailsFragment.newInstance(
                bundleOf("url_detail" to artist.contentApiUrl)
            ),
            "ArtistDetailsFragment",
            true
        )
    }

    private fun playAudio(searchItemVo: SearchItemVo) {
        // A null from the mapper means the tap does nothing: no cancel, no playback, no dialog.
        val media = searchResultToMediaXVo(searchItemVo)
        media?.let {
            (activity as? MainActivity)?.cancelRequestMediaInfo()
            searchViewModel.playPodcastAudio(media)
            (context as? MainActivity)?.showBottomDialog()
        }
    }

    private fun playVideo(searchItemVo: SearchItemVo) {
        searchResultToMediaXVo(searchItemVo)?.let {
            (activity as? MainActivity)?.cancelRequestMediaInfo()
            // The child fragment manager is passed in for the video playback call.
            searchViewModel.playVideo(it, childFragmentManager)
        }
    }

    private fun openFragmentNewsDetail(url: String) {
        // "url_detail" is the key that each detail fragment opened from this screen reads its URL
        // from.
        val bundle = bundleOf("url_detail" to url)
        (context as? MainActivity)?.addFragment(
            DetailNewsFragment.newInstance(bundle),
            getString(R.string.news),
            true
        )
    }

    private fun openDioceseDetailsFragment(item: SearchItemVo) {
        // contentApiUrl is passed as it is, without the empty-string fallback used for news.
        val bundle = bundleOf("url_detail" to item.contentApiUrl)
        (context as? MainActivity)?.addFragment(
            DioceseDetailsFragment.newInstance(bundle),
            "DioceseDetailsFragment",
            true
        )
    }

    companion object {
        const val TAG = "SearchFragment"
        /**
         * A null bundle leaves arguments unset, so the screen starts with an empty query and the
         * menu search type.
         */
        fun newInstance(data: Bundle? = null) = SearchFragment().also { fragment: SearchFragment ->
            fragment.arguments = data
        }

    }


}
