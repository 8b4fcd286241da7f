/*
 * Shows audio, podcast and video rows for a detail URL passed in the arguments under "url_detail".
 * onViewCreated sets up the RecyclerView with an empty PodcastAdapter, then initModel observes the
 * view model's completeHoursState and only afterwards sends the request. Loading shows the
 * progress bar, while Render hides it and then either turns the CompleteHoursVo into adapter rows
 * through viewModel.getAudioVo or shows an error view whose retry repeats the same request. Taps
 * on rows start playback or open a share menu.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.CompleteHoursVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.PodcastAdapter
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.melrevex.group.presentationlayer.feature.program_details.view.state.CompleteHoursState
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.CompleteHoursViewModel
import es.melrevex.group.presentationlayer.feature.share_menu.view.ui.ShareMenuFragment
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.showErrorView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CompleteHoursFragment :
    BaseMvvmFragment<CompleteHoursViewModel, CompleteHoursDomainLayerBridge, CompleteHoursState>(),
    CoroutineScope {

    /**
     * Parent job for coroutines launched in this fragment's scope; cancelling it cancels all of
     * them.
     */
    private val job = Job()

    /**
     * Coroutines started from this scope run on the main thread, so they may touch views directly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Deferred until first read, which happens in initModel or in an adapter callback, both after
     * the view exists.
     */
    private val viewModel: CompleteHoursViewModel by lazy {
        viewModelInstance
    }

    /**
     * Each read looks the view up with view!!, so it must only be read while the fragment has a
     * view.
     */
    private val pbLoading: ProgressBar?
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_complete_hours__pb)

    /**
     * Uses the same view!! lookup as pbLoading; onViewCreated reads it only after onCreateView has
     * returned the inflated layout.
     */
    private val rvCompleteHours: RecyclerView?
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_complete_hours__rv)

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_complete_hours, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvCompleteHours?.apply {
            layoutManager = LinearLayoutManager(context)
            // A freshly inflated RecyclerView has no adapter, so this normally creates one with an
            // empty list that updateData fills later.
            if (adapter == null) {
                adapter = createAdapter()
            }
            // Each call targets the newly inflated RecyclerView, so decorations do not pile up
            // across view recreations.
            addItemDecoration(createItemDecoration())
        }

        // Runs after the adapter is set, so a Render delivered as soon as observing starts finds a
        // PodcastAdapter to update.
        initModel()
    }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // no callback reaches view!! without a view.
        viewModel.completeHoursState.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ScreenState.Render -> processRenderState(result.renderState)
                ScreenState.Loading -> loading()
            }
        })

        makeRequest()
    }

    private fun makeRequest() {
        // With no arguments, or a missing or empty "url_detail", nothing is requested and the
        // progress bar is never shown.
        arguments?.let { bundle ->
            val url = bundle.getString("url_detail")
            if (!url.isNullOrEmpty()) {
                viewModel.requestCompleteHours(url)
            }
        }
    }

    private fun processRenderState(renderState: CompleteHoursState) {
        // Hidden for both success and error, since either one ends the load.
        pbLoading?.visibility = View.GONE

        when (renderState) {
            is CompleteHoursState.ShowCompleteHours -> renderCompleteHours(renderState.completeHours)
            is CompleteHoursState.ShowError -> renderError(renderState.failure)
        }
    }

    private fun createAdapter(): PodcastAdapter {
        return PodcastAdapter(ArrayList()) { actionView ->
            when (actionView) {
                is PodcastActionView.ItemContentClickAction -> {
                    Log.d(TAG, "Item click ${actionView.audioVo.item?.title}.")

                    // Only audio and podcast rows start playback; taps on header and video rows do
                    // nothing here.
                    when (actionView.audioVo.type) {
                        ItemPodcastViewType.PodcastViewType.TYPE_AUDIO,
                        ItemPodcastViewType.PodcastViewType.TYPE_PODCAST -> {
                            // Rows of these two types are expected to hold a MediaXVo item.
                            val item = actionView.audioVo.item as MediaXVo
                            (activity as? MainActivity)?.run { cancelRequestMediaInfo() }

                            // Playback is requested after the host activity's pending media-info
                            // request is cancelled, and the bottom dialog is shown afterwards only
                            // when the context is a MainActivity.
                            viewModel.playPodcastAudio(item)

                            (context as? MainActivity)?.run { showBottomDialog() }
                        }
                        else -> Unit
                    }
                }
                is PodcastActionView.ItemContentShareClickAction -> {
                    // The share menu is not shown while the host activity is finishing.
                    if (activity != null && !activity!!.isFinishing) {
                        (actionView.audioVo.item as MediaXVo).run {
                            // A null id shows a short error toast instead of the menu.
                            id?.let { id ->
                                childFragmentManager.let {
                                    // Shown through childFragmentManager, so the dialog belongs to
                                    // this fragment, under the tag "ShareMenuFragment".
                                    ShareMenuFragment.newInstance(id.toInt(), this)
                                            .show(it, "ShareMenuFragment")
                                }
                            } ?: Toast.makeText(context, R.string.error_description, Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }
                }
                else -> {
                    Log.d(TAG, "Unknown action.")
                }
            }
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    /**
     * getAudioVo builds the row list from the CompleteHoursVo; a null result keeps the current
     * rows, and a RecyclerView without a PodcastAdapter is skipped.
     */
    private fun renderCompleteHours(completeHours: CompleteHoursVo){
        (viewModel.getAudioVo(completeHours, context))?.let {
            (rvCompleteHours?.adapter as? PodcastAdapter)?.updateData(it)
        }
    }

    private fun renderError(failure: FailureVo) {
        Log.d(TAG, "Render error: $failure")

        // Without a context no error view appears; its retry calls makeRequest, which rereads
        // "url_detail" from the arguments.
        context?.let {
            it.showErrorView(view) {
                makeRequest()
            }
        }
    }

    /**
     * Get View Instance
     * @return Fragment
     */
    override fun getViewInstance(): Fragment {
        return this
    }

    /**
     * Get ViewModel class
     * @return Class<CompleteHoursViewModel>
     */
    override fun getViewModelClass(): Class<CompleteHoursViewModel> {
        return CompleteHoursViewModel::class.java
    }

    companion object {
        const val TAG = "CompleteHoursFragment"
        /**
         * The bundle becomes the fragment's arguments and needs a non-empty "url_detail" for
         * makeRequest to send anything.
         */
        fun newInstance(data: Bundle? = null): CompleteHoursFragment {
            return CompleteHoursFragment().apply {
                arguments = data
            }
        }
    }
}
