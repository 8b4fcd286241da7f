/*
 * Shows the components of a news item, loaded through the view model. Once the view exists, the
 * fragment observes the view model's screen state and then asks for components using the
 * "url_detail" argument. A Loading state shows the progress bar. A Render state hides the bar and
 * then embeds a NewsFragment child that holds the component list.
 */
package es.melrevex.group.presentationlayer.feature.news.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.state.NewsComponentsState
import es.melrevex.group.presentationlayer.feature.news.viewmodel.NewsComponentListViewModel
import es.melrevex.group.presentationlayer.utils.setVisibility

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.jetbrains.anko.bundleOf

class NewsComponentListFragment : BaseMvvmFragment<NewsComponentListViewModel, NewsComponentsLayerBridge, NewsComponentsState>(), CoroutineScope {

    companion object {
        const val TAG = "NewsFragment"

        /**
         * When data is null the fragment has no arguments, so makeRequest never calls the view
         * model.
         */
        fun newInstance(data: Bundle? = null): NewsComponentListFragment {
            return NewsComponentListFragment().apply {
                arguments = data
            }
        }
    }

    val job: CompletableJob = Job()

    /**
     * Coroutines launched in this scope run on the main thread and are children of job.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Resolved on first access and then reused for the fragment's lifetime.
     */
    private val newsComponentsViewModel: NewsComponentListViewModel by lazy { viewModelInstance }

    /**
     * Looked up in the current view on each read, so it is null while the fragment has no view.
     */
    private val loadingPb: ProgressBar? get() = view?.findViewById<ProgressBar>(R.id.fragment_news_components__pb__loading)
    /**
     * Its id is the target container for the child NewsFragment; like loadingPb, it is null
     * without a view.
     */
    private val contentContainer : FrameLayout? get() = view?.findViewById<FrameLayout>(R.id.fragment_news_components__container__content)

    override fun getViewInstance(): Fragment = this

    override fun getViewModelClass(): Class<NewsComponentListViewModel> = NewsComponentListViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_components, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initModel()
    }

    private fun initModel() {
        // Tied to viewLifecycleOwner, so updates arrive only while the view exists.
        newsComponentsViewModel.getNewsState().observe(viewLifecycleOwner, Observer { state ->
            if (state is ScreenState.Render<*>) {
                // Assumes every Render state carries a NewsComponentsState; any other payload
                // makes this cast throw.
                processRenderState(state.renderState as NewsComponentsState)
            } else if (state == ScreenState.Loading) {
                loading()
            }
        })

        makeRequest()
    }

    private fun makeRequest(){
        arguments?.let {
            // A missing "url_detail" key yields the empty default, which is still passed on to
            // requestComponents.
            val url = it.getString("url_detail", "")
            newsComponentsViewModel
                    .requestComponents(url)
        }
    }


    private fun processRenderState (state: NewsComponentsState) {
        // The bar is hidden before branching, so it goes away for both components and errors.
        loadingPb?.setVisibility(false)

        // Both subclasses of the sealed state are handled, so no else branch is needed.
        when(state){
            is NewsComponentsState.ShowComponents -> renderNews(state.news)
            is NewsComponentsState.ShowError -> renderError(state.failure)
        }
    }

    private fun loading(){
        loadingPb?.setVisibility(true)
    }

    private fun renderNews(components : List<ComponentVo>?){

        val transition = childFragmentManager.beginTransaction()
        // Without a view the transaction is begun but never committed, so nothing is shown. With a
        // view, replace swaps out any earlier child, so only the latest list is displayed.
        contentContainer?.let {container ->
            transition.replace(container.id, NewsFragment.newInstance(bundleOf("program_components" to components)))
            transition.commit()
        }
    }

    private fun renderError(error: FailureVo){

    }

}
