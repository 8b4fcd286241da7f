/*
 * Loads and lists footer items for a news detail, using a URL taken from the fragment arguments.
 * Once the view exists, it starts observing the view model's newsState and only then asks the view
 * model for data. A Loading state shows the progress bar, and a Render state hides it and fills
 * the adapter or takes the error branch. Tapping a list item routes by media type: video opens
 * VideoPlayActivity, podcast or audio goes to the view model and MainActivity's bottom dialog, and
 * news pushes a new DetailNewsFragment.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.DetailNewsFooterVo
import es.melrevex.group.presentationlayer.domain.boToVoDetailNewsFooterList
import es.melrevex.group.presentationlayer.domain.footerNewsToMediaXVo
import es.melrevex.group.presentationlayer.feature.detail.view.state.DetailState
import es.melrevex.group.presentationlayer.feature.detail.viewmodel.DetailsNewsFooterFragmentViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.NewsFooterAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.MediaUtils

class DetailsNewsFooterFragment : BaseMvvmFragment<DetailsNewsFooterFragmentViewModel, DetailNewsLayerBridge, DetailState>() {

    companion object {
        const val TAG: String = "DetailsNewsFooterFragment"

        /**
         * A null bundle is allowed, but then initModel finds no URL and makes no request.
         */
        fun newInstance(data: Bundle? = null) = DetailsNewsFooterFragment().apply {
            arguments = data
        }
    }

    /**
     * Resolves the base class's viewModelInstance on first use and reuses it afterwards.
     */
    private val viewmodel: DetailsNewsFooterFragmentViewModel by lazy {
        viewModelInstance
    }

    /**
     * Looked up from the fragment view on each read, so it is null while the fragment has no view.
     */
    private val rvNews: RecyclerView?
        get() = view?.findViewById(R.id.fragment_detail_news_footer__rv__blocks)

    private val pbLoading: ProgressBar?
        get() = view?.findViewById(R.id.fragment_detail_news_footer__pb__loading)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_news_detail_footer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the adapter is created, but a render only reaches an
        // adapter that already exists, so a NewsFooterAdapter missing at render time means the
        // update is dropped.
        initModel()
        initView()
    }

    override fun getViewModelClass(): Class<DetailsNewsFooterFragmentViewModel> {
        return DetailsNewsFooterFragmentViewModel::class.java
    }

    override fun getViewInstance(): Fragment {
        return this
    }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view, and screen states
        // other than Render and Loading are ignored.
        viewmodel.newsState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
                else -> {}
            }
        })
        arguments?.let {
            if (it.containsKey("news_footer_detail_url")) {
                val urlFooter = it.getString("news_footer_detail_url")
                // Requests only when the key exists and its value is non-empty; a missing key or
                // "" sends nothing and leaves the progress bar as the layout defines it.
                if (urlFooter.isNullOrEmpty().not()) {
                    viewmodel.requestDetailFooterNews(arguments?.getString("news_footer_detail_url")!!)
                }
            }
        }
    }

    private fun processRenderState(renderState: DetailState) {
        // Hides the progress bar for every render state, including ones that are neither footer
        // data nor an error.
        pbLoading?.visibility = View.GONE
        when (renderState) {
            is DetailState.ShowFooterDetail -> renderFooterNews(renderState.defailFooterNews)
            is DetailState.ShowError -> renderError(renderState.failure)
            else -> {}
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun initView() {
        rvNews?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            // Keeps an adapter the RecyclerView already holds instead of replacing it, while the
            // layout manager is set again each time.
            if (rv.adapter == null) {
                rv.adapter = createAdapter()
            }
        }
    }

    private fun createAdapter(): NewsFooterAdapter {
        return NewsFooterAdapter(
            componentList = arrayListOf(),
            callback = getAdapterCallback()
        )
    }

    private fun getAdapterCallback(): (NewsActionView) -> Unit = {
        if (it is NewsActionView.ItemFooterContentClickAction) {
            val urlApi = it.itemVo?.contentApiUrl
            val typeNew = MediaUtils.Type.getMediaType(it.itemVo?.type?.name)
            when (typeNew) {
                MediaUtils.Type.VIDEO -> playVideo(it.itemVo)
                MediaUtils.Type.PODCAST, MediaUtils.Type.AUDIO -> playAudio(it.itemVo)
                MediaUtils.Type.NEWS -> openFragmentNewsDetail(urlApi)
                else -> {}
            }
        }
    }

    private fun playAudio(footer: DetailNewsFooterVo?) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        footerNewsToMediaXVo(footer)?.let { logInfo ->
            viewmodel.playPodcastAudio(logInfo)
            (context as? MainActivity)?.showBottomDialog()
        }
    }

    private fun playVideo(footer: DetailNewsFooterVo?) {
        footerNewsToMediaXVo(footer)?.let { mediaXVo ->
            (context as? MainActivity)?.cancelRequestMediaInfo()
            val bundle = bundleOf(Pair("media", mediaXVo))
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private fun openFragmentNewsDetail(url: String?) {
        // The URL is passed even when null, and the plain cast needs the host activity to be
        // MainActivity.
        val bundle = bundleOf(Pair("url_detail", url))
        (activity as MainActivity).addFragment(
            DetailNewsFragment.newInstance(bundle),
            getString(R.string.news),
            true
        )
    }

    private fun renderFooterNews(components: List<DetailNewsFooterBO>?) {
        // A null or empty list leaves the items already shown unchanged rather than clearing them.
        if (components.isNullOrEmpty().not()) {
            (rvNews?.adapter as? NewsFooterAdapter)?.updateData(components = components?.boToVoDetailNewsFooterList())
        }
    }

    private fun renderError(failure: FailureVo?) {
        //TODO Handle Error detail news footer
    }
}
