/*
 * Shows a list of podcast items for the content URL passed in the fragment arguments under
 * "url_detail". It sends taps on those items to in-app audio playback, to a video player screen or
 * to a share menu. onViewCreated attaches an empty PodcastAdapter to the RecyclerView, then
 * subscribes to the view model's podcast state before asking the view model to load the URL, so
 * the observer is in place when results arrive. A loading state shows the progress bar. A render
 * state hides it and either fills the adapter with items built by the view model or shows an error
 * view whose retry repeats the request.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.PodcastAdapter
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.melrevex.group.presentationlayer.feature.program_details.view.state.PodcastState
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.PodcastFragmentViewModel
import es.melrevex.group.presentationlayer.feature.share_menu.view.ui.ShareMenuFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.showErrorView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * UI for [PodcastFragment].
 *
 */

class PodcastFragment: BaseMvvmFragment<PodcastFragmentViewModel, PodcastDomainLayerBridge, PodcastState>(),
    CoroutineScope {

    companion object {
        /**
         * Tag used for every Log call in this fragment.
         */
        const val TAG = "PodcastFragment"
        const val URL_AUTHOR_DETAIL_PODCASTS = "/audios/"

        /**
         * The bundle becomes the fragment's arguments, and makeRequest reads "url_detail" from it;
         * with a null bundle no request is made.
         */
        fun newInstance(data: Bundle? = null): PodcastFragment {
            val fragment = PodcastFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /** Job to control the coroutines that are launched */
    private val job = Job()

    /**
     * Coroutine Dispatchers
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /** Get the viewmodel instance */
    private val podcastFragmentViewModel: PodcastFragmentViewModel by lazy { viewModelInstance }

    /**
     * Both views are looked up in the current view on each read, so they must be read after onCreateView
     * has returned; reading them earlier throws, because view is still null.
     */
    private val loadingPb: ProgressBar?  get() = view!!.findViewById<ProgressBar>(R.id.fragment_podcasts__pb__loading)
    private val podcastRv: RecyclerView? get() = view!!.findViewById<RecyclerView>(R.id.fragment_podcasts__rv__blocks)

    override fun getViewModelClass() = PodcastFragmentViewModel::class.java

    override fun getViewInstance(): Fragment { return this }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_podcasts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // podcastRv has a nullable type, so apply runs only when the lookup finds the
        // RecyclerView.
        podcastRv?.apply {
            layoutManager = LinearLayoutManager(context)

            // An adapter is created only when none is attached yet, so an existing adapter and its
            // items are kept.
            if (adapter == null) adapter = createAdapter()

            val itemDecoration = createItemDecoration()
            addItemDecoration(itemDecoration)
        }

        // initModel runs after the adapter is attached, so renderPodcast finds a PodcastAdapter
        // when the first state arrives.
        initModel()
    }

    /** Subscribe to LiveData listeners */
    private fun initModel() {
        // Observing with viewLifecycleOwner ties the subscription to this view, so the observer is
        // removed when the view is destroyed and a recreated view subscribes again.
        podcastFragmentViewModel.getPodcastState().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ScreenState.Render -> processRenderState(state.renderState)
                // Loading only shows the progress bar; it stays visible until a render state
                // reaches processRenderState.
                ScreenState.Loading -> loading()
            }
        })

        /* Make request */
        makeRequest()
    }

    /**
     * Method to make the request.
     */
    private fun makeRequest() {
        // Nothing is requested when the arguments or the "url_detail" entry are missing or the
        // text is empty, so the screen keeps its current state.
        arguments?.getString("url_detail")?.let { urlDetail ->

            if (urlDetail.isNotEmpty()) {
                // The URL is split at "taxonomy/" so that division[1] holds the text after it,
                // which is compared below with the one taxonomy that shows the error view.
                val division = urlDetail.split("taxonomy/")

                /* Only for Tiempo de Juego: this taxonomy shows the error view instead of being requested */
                if ("Cadena 100" == "Tiempo de Juego") {
                    if (division[1] != "TE_576663999464") {
                        podcastFragmentViewModel.requestPodcast(urlDetail)
                    } else {
                        // The error view's retry callback calls makeRequest again, which reads the
                        // arguments afresh.
                        this.context?.let { context ->
                            context.showErrorView(view) { makeRequest() }
                        }
                    }
                } else {
                    podcastFragmentViewModel.requestPodcast(urlDetail)
                }
            }
        }
    }

    /**
     * Method to process their different render states.
     */
    private fun processRenderState(renderState: PodcastState) {
        // The progress bar is hidden for every render state, including the ones the when below
        // ignores.
        loadingPb?.visibility = View.GONE

        when (renderState) {
            /** Render the list of podcasts */
            is PodcastState.ShowPodcasts -> {
                renderPodcast(renderState.programDetails)
            }

            /** Render error message */
            is PodcastState.ShowError -> {
                renderError(renderState.failure)
            }

            else -> {}
        }
    }

    /**
     * Method that create the adapter.
     */
    private fun createAdapter(): PodcastAdapter {
        // The adapter starts with an empty list and gets its items later through updateData; the
        // lambda handles each action the adapter reports.
        return PodcastAdapter(
            itemList = ArrayList()
        ) {
            when (it) {
                is PodcastActionView.ItemContentClickAction -> {
                    // Audio and podcast items play in-app through the view model, video items open
                    // VideoPlayActivity, and every other type is ignored.
                    when (it.audioVo.type) {
                        ItemPodcastViewType.PodcastViewType.TYPE_AUDIO,
                        ItemPodcastViewType.PodcastViewType.TYPE_PODCAST -> {
                            val media = it.audioVo.item as MediaXVo
                            (activity as? MainActivity)?.cancelRequestMediaInfo()
                            // Before playback starts, any pending media-info request in
                            // MainActivity is cancelled, and afterwards the bottom dialog is
                            // shown; both steps are skipped when the host is not MainActivity.
                            podcastFragmentViewModel.playPodcastAudio(media)
                            (context as? MainActivity)?.showBottomDialog()
                        }

                        ItemPodcastViewType.PodcastViewType.TYPE_VIDEO -> {
                            val media = it.audioVo.item as MediaXVo
                            (context as? MainActivity)?.cancelRequestMediaInfo()
                            // The MediaXVo reaches VideoPlayActivity as the "media" extra, so it
                            // must be a type a Bundle can hold.
                            val bundle = bundleOf(
                                "media" to media
                            )
                            val intent = Intent(context, VideoPlayActivity::class.java)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }

                        else -> {} // NOP
                    }
                }

                is PodcastActionView.ItemContentShareClickAction -> {
                    // The share menu is shown only while the fragment has an activity and that
                    // activity is not finishing.
                    activity?.let { activity ->
                        if (!activity.isFinishing) {
                            val media = it.audioVo.item as MediaXVo
                            // The media id goes to ShareMenuFragment as an Int via toInt; a null
                            // id shows an error toast instead of the menu.
                            media.id?.let { id ->
                                ShareMenuFragment.newInstance(
                                    id.toInt(), media
                                ).show(childFragmentManager, "ShareMenuFragment")
                            } ?: kotlin.run {
                                Toast.makeText(context, R.string.error_description, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                else -> {
                    // Any other action is only logged.
                    Log.d(TAG, "Unknown action.")
                }
            }
        }
    }

    private fun loading() {
        loadingPb?.visibility = View.VISIBLE
    }

    /**
     * Method to render the principal content of podcast.
     */
    private fun renderPodcast(programDetails: ProgramDetailsVo) {
        // getAudioVo builds the list items from the program details and the context; a null result
        // leaves the adapter's current items in place.
        podcastFragmentViewModel.getAudioVo(programDetails, context)?.let { podcasts ->
            (podcastRv?.adapter as? PodcastAdapter)?.updateData(podcasts)
        }
    }

    /**
     * Method to render error state.
     */
    private fun renderError(failure: FailureVo) {
        // The failure is only logged; the user sees the generic error view, and its retry repeats
        // makeRequest.
        Log.d(TAG, "Render error: $failure")
        this.context?.let { context ->
            context.showErrorView(view) { makeRequest() }
        }
    }

}
