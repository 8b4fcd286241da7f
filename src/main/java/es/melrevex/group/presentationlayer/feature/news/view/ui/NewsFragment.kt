/*
 * Shows a list of news components on screen. The components either come from the view model,
 * requested by a detail URL, or are read already serialized from the fragment arguments.
 * onViewCreated sets up the RecyclerView and pull-to-refresh, then initModel observes the view
 * model's screen state and makes the first request. Each render state hides the loading indicator
 * and then shows either the components, with a footer appended, or an error view whose retry runs
 * makeRequest again. Adapter click actions open detail fragments through MainActivity, start
 * podcast or goal playback in the view model, or launch VideoPlayActivity.
 */
package es.melrevex.group.presentationlayer.feature.news.view.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.TypeVo
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistsDetailsFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.NewsAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.state.NewsState
import es.melrevex.group.presentationlayer.feature.news.viewmodel.NewsFragmentViewModel
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/**
 * The fragment is its own CoroutineScope so that it can pass itself to the adapter as scope, and
 * the adapter's work then runs on the main dispatcher under job.
 */
class NewsFragment : BaseMvvmFragment<NewsFragmentViewModel, NewsDomainLayerBridge, NewsState>(),
    CoroutineScope {

    companion object {
        const val TAG = "NewsFragment"
        const val URL_AUTHOR_DETAIL_NEWS: String = "/noticias/"
        const val URL_AUTHOR_DETAIL_VIDEOS: String = "/videos/"

        /**
         * With no bundle the arguments stay null, and makeRequest then neither requests nor
         * renders anything.
         */
        fun newInstance(data: Bundle? = null): NewsFragment =
            NewsFragment().apply {
                arguments = data
            }
    }

    override fun getViewModelClass(): Class<NewsFragmentViewModel> =
        NewsFragmentViewModel::class.java

    override fun getViewInstance(): Fragment = this

    /**
     * Caches whatever viewModelInstance returns on first access, which happens in initModel.
     */
    private val newsViewModel by lazy { viewModelInstance }
    /**
     * The views are resolved from the current view on each access. They are
     * only valid after onCreateView has run.
     */
    private val rvNews get() = view!!.findViewById<RecyclerView>(R.id.fragment_home__rv__blocks)
    private val contentSwipeRefresh get() = view!!.findViewById<SwipeRefreshLayout>(R.id.fragment_home__swipe__content)
    private val loadingContainer get() = view!!.findViewById<FrameLayout>(R.id.fragment_home__container__loading)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An adapter is created only when the RecyclerView has none, but an item decoration is
        // added on every call.
        rvNews?.apply {
            layoutManager = LinearLayoutManager(context)
            if (adapter == null) {
                adapter = createAdapter()
            }
            addItemDecoration(createItemDecoration())
        }

        // Pull-to-refresh goes through the same decision as the initial load, so argument-only
        // screens just stop the spinner and re-render their components.
        contentSwipeRefresh?.setOnRefreshListener {
            makeRequest()
        }

        initModel()
    }

    /**
     * The job is never replaced. Because only its children are cancelled on view destruction, the
     * scope stays usable when the view is created again.
     */
    val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onDestroyView() {
        // Cancels running adapter work before the view is torn down, so coroutines do not touch
        // destroyed views.
        job.cancelChildren()
        super.onDestroyView()
    }

    //region News
    private fun initModel() {
        // Observing with viewLifecycleOwner stops updates once the view is gone. States other than
        // Render and Loading are ignored.
        newsViewModel.getNewsState().observe(viewLifecycleOwner, Observer { screenState ->
            when (screenState) {
                is ScreenState.Render -> processRenderState(screenState.renderState)
                ScreenState.Loading -> loading()
                else -> {}
            }
        })
        // The request is made after the observer is attached, so the resulting state reaches
        // processRenderState.
        makeRequest()
    }

    /**
     * Example: arguments with url_detail "/a" and no program_components call requestNews("/a"). If
     * program_components is present, url_detail is ignored and the local components are rendered.
     * With neither key, loadArgNews finds no components and renders nothing. The spinner is reset
     * on the local paths because no Render state will arrive to reset it.
     */
    private fun makeRequest() {
        arguments?.let {
            if (!it.containsKey("program_components")) {
                val urlDetail = it.getString("url_detail")
                if (!urlDetail.isNullOrEmpty()) {
                    newsViewModel.requestNews(urlDetail)
                } else {
                    contentSwipeRefresh?.isRefreshing = false
                    loadArgNews()
                }
            } else {
                contentSwipeRefresh?.isRefreshing = false
                loadArgNews()
            }
        }

    }

    /**
     * A null or empty component list leaves the adapter's current data untouched.
     */
    private fun loadArgNews() {
        arguments?.let {
            val components: List<ComponentVo>? =
                it.getSerializable("program_components") as List<ComponentVo>?
            if (!components.isNullOrEmpty()) {
                renderNews(components)
            }
        }
    }

    /**
     * Both outcomes clear the loading container and the refresh spinner before rendering, so
     * neither indicator can stay visible after a result.
     */
    private fun processRenderState(renderState: NewsState) {
        loadingContainer?.visibility = View.GONE
        contentSwipeRefresh?.isRefreshing = false
        when (renderState) {
            is NewsState.ShowNews -> renderNews(renderState.news.components)
            is NewsState.ShowError -> renderError(renderState.failure)
        }
    }

    /**
     * The container shown here is hidden again only by the next Render state.
     */
    private fun loading() {
        loadingContainer?.setVisibility(true)
    }

    /**
     * The adapter starts with an empty list that renderNews fills later. Actions are routed by
     * their type.
     */
    private fun createAdapter(): NewsAdapter {
        return NewsAdapter(
            arrayListOf(),
            { action ->

                when (action) {
                    NewsActionView.ShowLogActionNews -> {}
                    is NewsActionView.ItemContentClickAction -> {
                        val contentVo: ItemVo? = action.itemVo
                        val contentApiUrl: String? = contentVo?.contentApiUrl
                        // A content click is dispatched on the item's type string. Podcast and
                        // audio both play as a podcast, program and program asset both open
                        // program details, and a null item or unknown type does nothing.
                        when (contentVo?.type) {
                            ItemNewsViewType.ContentType.CONTENT_NEWS.value -> {
                                openFragmentNewsDetail(contentApiUrl)
                            }
                            ItemNewsViewType.ContentType.CONTENT_PODCAST.value -> {
                                openPodcast(action.itemVo)
                            }
                            ItemNewsViewType.ContentType.CONTENT_AUDIO.value -> {
                                openPodcast(action.itemVo)
                            }
                            ItemNewsViewType.ContentType.CONTENT_VIDEO.value -> {
                                openVideo(action.itemVo)
                            }
                            ItemNewsViewType.ContentType.CONTENT_PROGRAM.value -> {
                                openFragmentProgramDetail(contentApiUrl)
                            }
                            ItemNewsViewType.ContentType.CONTENT_PROGRAMASSET.value -> {
                                openFragmentProgramDetail(contentApiUrl)
                            }
                            else -> {}
                        }
                    }

                    is NewsActionView.ItemArtistClickAction -> openArtistDetails(action.artist)
                    is NewsActionView.ItemProgramClickAction -> openFragmentProgramDetail(action.itemVo?.contentApiUrl)
                    is NewsActionView.ItemGoalClickAction -> openGoal(action.goal)
                    is NewsActionView.ItemPodcastAction -> openPodcastMediaX(action.mediax)
                    is NewsActionView.ItemVideoAction -> openVideoMediaX(action.mediax)
                    else -> {}
                }
            }, scope = this, fm = childFragmentManager
        )
    }

    /**
     * If the host is not a MainActivity, nothing is opened. A null URL is still placed in the
     * bundle under url_detail.
     */
    private fun openFragmentProgramDetail(url: String?) {
        val bundle = bundleOf("url_detail" to url)
        (activity as? MainActivity)?.let { activity ->
            activity.addFragment(
                ProgramDetailsFragment.newInstance(bundle),
                "ProgramDetailsFragment", true
            )
        }
    }

    /**
     * The fragment is added with the news string resource as its tag.
     */
    private fun openFragmentNewsDetail(url: String?) {
        val bundle = bundleOf("url_detail" to url)
        val activity = activity as MainActivity
        val nextFrag = DetailNewsFragment.newInstance(bundle)
        activity.addFragment(
            nextFrag, getString(R.string.news), true
        )
    }

    /**
     * Any pending media-info request is cancelled before playback starts. Only the first media
     * entry is played. An empty media list yields no media entry.
     */
    private fun openPodcast(item: ItemVo?) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        val mediaiXVo: MediaXVo? = item?.media?.firstOrNull()
        newsViewModel.playPodcast(mediaiXVo)

        (context as? MainActivity)?.showBottomDialog()
    }

    /**
     * Works like openPodcast, but plays the given media entry directly instead of taking the first
     * entry from an item.
     */
    private fun openPodcastMediaX(item: MediaXVo?) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        newsViewModel.playPodcast(item)

        (context as? MainActivity)?.showBottomDialog()
    }

    private fun openGoal(goal: GoalVo?) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        // A null goal returns before playback and before the bottom dialog is shown. The second
        // argument is the context when it is a MainActivity, otherwise this fragment.
        newsViewModel.playGoal(goal ?: return, context as? MainActivity ?: this)
        (context as? MainActivity)?.showBottomDialog()
    }

    private fun openVideo(item: ItemVo?) {
        // Nothing happens for a null item or an empty media list. Only the first media entry is
        // sent to the player under the media key.
        if (!item?.media.isNullOrEmpty()) {
            val bundle = bundleOf("media" to item?.media?.get(0))
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private fun openVideoMediaX(item: MediaXVo?) {
        // The check is on the entry's nested media list, but the whole MediaXVo is sent as the
        // media extra, unlike openVideo, which sends one element.
        if (!item?.media.isNullOrEmpty()) {
            val bundle = bundleOf("media" to item)
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private fun openArtistDetails(artist: ArtistVo) {
        // The artist detail screen receives the artist's contentApiUrl as its url_detail argument.
        val bundle = bundleOf("url_detail" to artist.contentApiUrl)
        (activity as MainActivity).addFragment(
            ArtistsDetailsFragment.newInstance(bundle),
            "ArtistDetailsFragment",
            true
        )
    }

    /**
     * Works on a copy of the list with a footer component appended, whose type name and uid are
     * both DETAIL_FOOTER_NORMAL. For example, three components reach the adapter as four. A null
     * or empty list does not update the adapter, so it gets no footer either.
     */
    private fun renderNews(components: List<ComponentVo>?) {
        Log.d(TAG, "Render News: ${components?.size}")
        components?.let { cards ->
            if (cards.isNotEmpty()) {
                val mutableCards: MutableList<ComponentVo> = cards.toMutableList()
                mutableCards.add(
                    ComponentVo(

                        type = TypeVo(name = "DETAIL_FOOTER_NORMAL", uid = "DETAIL_FOOTER_NORMAL")

                    )
                )
                (rvNews?.adapter as? NewsAdapter)?.updateData(mutableCards)
            }
        }
    }

    private fun renderError(failure: FailureVo) {
        Log.d(TAG, "Render error: $failure")
        // The error view is given the fragment's view and makeRequest as its retry action. Nothing
        // is shown if the fragment has no context.
        context?.let { it.showErrorView(view, ::makeRequest) }
    }
    //endregion

}
