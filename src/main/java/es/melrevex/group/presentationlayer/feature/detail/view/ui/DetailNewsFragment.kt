/*
 * Shows a news detail screen: it reads a "url_detail" string from its arguments, asks
 * DetailFragmentViewModel to load that detail, and renders the paragraphs into a vertical
 * RecyclerView through one DescriptionAdapter. The view model's detailState LiveData drives the
 * screen. Loading shows the progress bar. A rendered detail fills the adapter and is kept for the
 * share action, and a rendered error shows an error view whose retry repeats the request. Clicks
 * inside the adapter come back here and are routed to MainActivity navigation, to view model
 * playback with the bottom dialog, or to VideoPlayActivity. The adapter must exist before the
 * first render arrives, so onViewCreated builds it before it starts observing and requesting.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.domain.DetailHeaderBtnVo
import es.melrevex.group.presentationlayer.domain.DetailNewsParagraphsVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.author_details.view.ui.AuthorDetailsFragment
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui.LocalFragment
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.DescriptionAdapter
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailState
import es.melrevex.group.presentationlayer.feature.detail.viewmodel.DetailFragmentViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsComponentListFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.CompleteHoursFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.PodcastFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.feature.stations.view.ui.StationsFragment
import es.melrevex.group.presentationlayer.feature.tabs_content.view.ui.TabsContentFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.openLink
import es.melrevex.group.presentationlayer.utils.showErrorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Acts as the CoroutineScope handed to its DescriptionAdapter, so work launched there runs on the
 * main dispatcher and ends with this fragment.
 */
class DetailNewsFragment :
    BaseMvvmFragment<DetailFragmentViewModel, DetailNewsLayerBridge, DetailState>(),
    CoroutineScope {

    companion object {
        const val TAG = "DetailNewsFragment"

        /**
         * The bundle is expected to carry "url_detail". Without it, or with an empty value,
         * makeRequest sends nothing and the list stays empty.
         */
        fun newInstance(data: Bundle? = null) = DetailNewsFragment().apply {
            arguments = data
        }
    }

    /**
     * Parent job of every coroutine started in this scope. It is cancelled in onDestroy, not when
     * the view is destroyed, so those coroutines can outlive a single view.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    private val detailNewsVM: DetailFragmentViewModel by lazy { viewModelInstance }
    /**
     * Both views are looked up lazily through view!!, so the first access must come after
     * onCreateView has returned a view, or it throws.
     */
    private val pbLoading by lazy { view!!.findViewById<ProgressBar>(R.id.fragment_detail__pb__loading) }
    private val descriptionRecycler by lazy { view!!.findViewById<RecyclerView>(R.id.fragment_detail__recycler__description) }
    /**
     * Last detail shown. It is null until the first successful render, and the share action falls
     * back to default values in that case.
     */
    private var detailInfo: DetailNewsParagraphsVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected is invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // Cancelling the job first stops the adapter's coroutines before the fragment tears down.
        job.cancel()
        super.onDestroy()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is only set up while the fragment is attached to a context.
        context?.let { context ->
            descriptionRecycler.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Keeps up to 10 off-screen item views, and up to 10 recycled views of the
                // TYPE_CONTENT view type.
                setItemViewCacheSize(10)
                recycledViewPool.setMaxRecycledViews(
                    ItemSearchViewType.SearchViewType.TYPE_CONTENT.type,
                    10
                )
                // The adapter is created once with an empty list. Later renders push content into
                // this same instance through updateData instead of replacing it.
                if (descriptionRecycler.adapter == null) {
                    adapter = createDescriptionAdapter(emptyList())
                }
            }
        }
        // Runs after the adapter is set, because renderDetail casts the existing adapter to
        // DescriptionAdapter.
        initModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the share menu is shown.
        menu.clear()
        inflater.inflate(R.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu__item_share -> {
                context?.let {
                    // Before any detail has loaded, this shares the title "Cadena 100" with an
                    // empty URL.
                    MediaUtils.Presset.shareContent(
                        detailInfo?.title ?: "Cadena 100",
                        AudioType.OnDemand,
                        it,
                        detailInfo?.contentUrl ?: ""
                    )
                }
            }
        }
        // Every selection, share included, is reported as not consumed.
        return false
    }

    override fun getViewModelClass(): Class<DetailFragmentViewModel> =
        DetailFragmentViewModel::class.java

    override fun getViewInstance(): Fragment = this
    private fun initModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. ScreenState
        // values other than Render and Loading are ignored.
        detailNewsVM.detailState.observe(viewLifecycleOwner, Observer { detailNewsState ->
            when (detailNewsState) {
                is ScreenState.Render -> processRenderState(detailNewsState.renderState)
                ScreenState.Loading -> {
                    this.loading()
                }
                else -> Unit
            }
        })
        // Runs on every view creation, so returning to this fragment from the back stack loads the
        // detail again.
        makeRequest()
    }

    private fun processRenderState(renderState: DetailState) {
        // The progress bar is hidden for every render state, including those that draw nothing.
        pbLoading?.visibility = View.GONE
        when (renderState) {
            is DetailState.ShowDetail -> {
                // Stored before drawing, so the share action always uses the detail currently on
                // screen.
                detailInfo = renderState.detail
                renderDetail(detail = renderState.detail)
            }
            is DetailState.ShowError -> {
                renderError(renderState.failure)
            }
            else -> {}
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun makeRequest() {
        arguments?.run {
            // A missing or empty "url_detail" skips the request, and no state is emitted.
            if (!this.getString("url_detail").isNullOrEmpty()) {
                detailNewsVM.requestDetail(this.getString("url_detail")!!)
            }
        }
    }

    /**
     * Passed to the error view as the retry action. It repeats the same argument-driven request.
     */
    private fun retryRequest() {
        makeRequest()
    }


    private fun renderDetail(detail: DetailNewsParagraphsVo) {
        // A detail with a null contentUrl renders nothing, even if its content list is filled.
        detail.contentUrl?.let { contentUrl ->
            with(descriptionRecycler.adapter as DescriptionAdapter) {
                updateData(detail.content, contentUrl)
            }
        }
    }

    /**
     * Routes a header button by its icineticType. Each target gets the button's contentApiUrl as
     * "url_detail" and is pushed onto the back stack, for example "list-podcasts" titled "Audio"
     * opens PodcastFragment under the title "Audio" with parentTitle. Unknown types do nothing.
     */
    private fun openOptionMenu(parentTitle: String?, item: DetailHeaderBtnVo) {
        if (item.contentApiUrl.isNullOrEmpty()) {
            Log.d(TAG, "No data available")
        } else {
            val bundle = bundleOf("url_detail" to item.contentApiUrl)
            // If the host activity is not a MainActivity, the navigation branches quietly do
            // nothing.
            when (item.icineticType) {
                "detail" -> (activity as? MainActivity)?.addFragment(
                    newInstance(
                        bundle
                    ), item.title ?: "", true, parentTitle
                )
                "program" -> (activity as? MainActivity)?.addFragment(
                    ProgramDetailsFragment.newInstance(
                        bundle
                    ), "ProgramDetailsFragment", true
                )
                "list-news" -> (activity as? MainActivity)?.addFragment(
                    NewsFragment.newInstance(
                        bundle
                    ), item.title ?: "", true, parentTitle
                )
                "" -> (activity as? MainActivity)?.addFragment(
                    NewsComponentListFragment.newInstance(bundle),
                    item.title ?: "",
                    true,
                    parentTitle
                )
                "hours" -> (activity as? MainActivity)?.addFragment(
                    CompleteHoursFragment.newInstance(bundle), item.title ?: "", true, parentTitle
                )
                "list-audios", "list-videos", "list-podcasts" -> (activity as? MainActivity)?.addFragment(
                    PodcastFragment.newInstance(bundle), item.title ?: "", true, parentTitle
                )
                "artistlist", "channel" -> {
                    // The title "Emisoras" opens StationsFragment without the bundle. Any other
                    // title opens TabsContentFragment with it.
                    if (item.title != "Emisoras")
                        (activity as? MainActivity)?.addFragment(
                            TabsContentFragment.newInstance(bundle), item.title ?: "", true, parentTitle
                        )
                    else
                        (activity as? MainActivity)?.addFragment(
                            StationsFragment.newInstance(), item.title ?: "", true, parentTitle
                        )
                }
                "programacion" -> (activity as? MainActivity)?.addFragment(
                    ProgrammingFragment.newInstance(), item.title ?: "", true, parentTitle
                )
                "broadcast_music" -> (activity as? MainActivity)?.addFragment(
                    LocalFragment.newInstance(), item.title ?: "", true, parentTitle
                )
                "external" -> context?.let {
                    // "external" opens contentApiUrl, while "link" below opens the button's
                    // contentUrl instead.
                    it.openLink(
                        item.contentApiUrl
                    )
                }
                "link" -> context?.let {
                    it.openLink(
                        item.contentUrl
                    )
                }
            }
        }
    }


    /**
     * Builds the list adapter with no URL and the view model's current media position. Its
     * callback maps each SearchActionView to a navigation or playback action, and unmatched
     * actions are ignored.
     */
    private fun createDescriptionAdapter(content: List<ItemSearchViewType>): DescriptionAdapter {
        val list = content.toMutableList()
        return DescriptionAdapter(
            componentList = list,
            childFragmentManager = childFragmentManager,
            scope = this,
            currentMediaPosition = detailNewsVM.currentMedia,
            url = ""
        ) { actionView ->
            when (actionView) {
                is SearchActionView.ItemContentAction -> handleRelatedNewsClick(actionView.item)
                is SearchActionView.ItemRelatedPodcast -> actionView.item.mediaX?.let { media ->
                    if (media.isNotEmpty()) {
                        // Only the first media entry is played. A null or empty media list leaves
                        // the click without effect.
                        openAudio(media.first())
                    }
                }
                is SearchActionView.ItemRelatedVideo -> actionView.item.mediaX?.let { media ->
                    if (media.isNotEmpty()) {
                        openVideo(media.first())
                    }
                }
                is SearchActionView.ItemNextMediaAction -> detailNewsVM.nextMedia()
                is SearchActionView.ItemPreviousMediaAction -> detailNewsVM.previousMedia()
                is SearchActionView.ItemMediaAudioAction -> openAudio(media = actionView.media)
                is SearchActionView.ItemMediaVideoAction -> openVideo(media = actionView.media)
                is SearchActionView.ItemGoalAction -> openGoal(actionView.item)
                is SearchActionView.ItemPreHeaderAction -> openOptionMenu(actionView.preHeaderTitle, actionView.preHeader)
                is SearchActionView.ItemAuthorAction -> openAuthorView(actionView.authorDetailsVo)
                else -> {}
            }
        }
    }

    /**
     * Opens the author screen under a fixed tag with no parent title. The cast assumes the context
     * is a MainActivity.
     */
    private fun openAuthorView(authorDetailVo: AuthorDetailsVo) {
        (context as MainActivity).addFragment(
            fragment = AuthorDetailsFragment.newInstance(bundleOf("url_detail" to authorDetailVo.contentApiUrl)),
            tag = "AuthorDetailsFragment",
            addToBackStack = true
        )
    }

    private fun openGoal(goal: GoalVo) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        detailNewsVM.playGoal(goal, activity as? MainActivity ?: this)
        (context as MainActivity).showBottomDialog()
    }

    private fun openAudio(media: MediaXVo) {
        (context as? MainActivity)?.cancelRequestMediaInfo()
        // Audio plays through the view model, and then the player bottom dialog is shown.
        detailNewsVM.playPodcastAudio(media)
        (context as? MainActivity)?.showBottomDialog()
    }

    private fun openVideo(media: MediaXVo) {
        (context as? MainActivity)?.cancelRequestMediaInfo()
        // The media object travels to VideoPlayActivity as the "media" extra. No bottom dialog is
        // shown for video.
        val bundle = bundleOf(
            "media" to media
        )
        val intent = Intent(context, VideoPlayActivity::class.java).apply {
            putExtras(bundle)
        }
        context?.startActivity(intent)
    }

    /**
     * Related news opens another DetailNewsFragment on the back stack, tagged with the news string
     * resource.
     */
    private fun handleRelatedNewsClick(
        item: SearchItemVo,
    ) {
        // add datail screen
        (context as MainActivity).addFragment(
            fragment = newInstance(bundleOf("url_detail" to item.contentApiUrl)),
            tag = getString(R.string.news),
            addToBackStack = true
        )
    }

    private fun renderError(failure: FailureVo?) {
        // The failure is logged, then the error view is shown over this fragment's view with
        // retryRequest as its retry action.
        Log.w(TAG, "FAILURE: $failure")
        context?.let {
            it.showErrorView(view, ::retryRequest)
        }
    }

}
