/*
 * Shows a list of highlights in a RecyclerView, driven by states that a view model publishes. When
 * the view is created, it sets up the list, starts observing the view model and builds a player
 * listener. That listener's setProgram calls pick the current program and trigger the bulletin and
 * today's-streamings requests. Render states either update the adapter or show an error view whose
 * retry sends the same requests again. Adapter item actions go to callbackHighlight, which
 * newInstance sets.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.HighLightMediaVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.voLiveToProgram
import es.melrevex.group.presentationlayer.feature.player.InfoViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.view.adapter.HighlightsAdapter
import es.melrevex.group.presentationlayer.feature.player.view.adapter.action.HighlightsActionView
import es.melrevex.group.presentationlayer.feature.player.view.state.PlayerHighlightsState
import es.melrevex.group.presentationlayer.feature.player.viewmodel.PlayerHighlightsViewModel
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.showErrorView
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class PlayerHighlightsFragment : BaseMvvmFragment<PlayerHighlightsViewModel, PlayerHighlightsDomainLayerBridge, PlayerHighlightsState>() {

    private var currentProgram: ProgramVo? = null
    /**
     * Calls requireView on every access, so it only works while the fragment has a view, from
     * onViewCreated onward; before that it throws.
     */
    private val highlightsRv: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.fragment_highlights__rv__content)
    override fun getViewModelClass(): Class<PlayerHighlightsViewModel> = PlayerHighlightsViewModel::class.java

    /**
     * Lazy, so viewModelInstance is first read in initModel, after the base class has set it up.
     */
    private val highlightsViewModel: PlayerHighlightsViewModel by lazy { viewModelInstance }
    /**
     * Defaults to a no-op. The adapter lambda reads this field each time an action fires, so a
     * callback assigned later still takes effect.
     */
    var callbackHighlight: (HighlightsActionView) -> Unit = {}
    val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_highlights, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        highlightsRv.apply {
            layoutManager = LinearLayoutManager(highlightsRv.context)
            // An adapter is created only when the RecyclerView has none, so an existing adapter
            // and its data are kept.
            if (adapter == null) {
                adapter = createAdapter()
            }
            addItemDecoration(createItemDecoration())
        }
        initModel()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Loading
        // states go to loading(), which currently does nothing.
        highlightsViewModel.completeHoursState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ScreenState.Render -> processRenderState(state.renderState)
                ScreenState.Loading -> loading()
            }
        })
        // The instance is not stored here. Its constructor builds a PlayerViewController from the
        // listener and this fragment as the lifecycle owner.
        HighlightsPlayerListener(this)
    }

    /**
     * Does nothing until a program has been chosen. The program itself is not passed on; only the
     * two view model requests are made.
     */
    private fun makeRequest() {
        currentProgram?.let {
            highlightsViewModel.getBulletin()
            highlightsViewModel.getStreamingsToday()
        }
    }

    private fun processRenderState(renderState: PlayerHighlightsState) {
        when (renderState) {
            is PlayerHighlightsState.ShowHighlights -> { renderHighlights(renderState.highlights) }
            is PlayerHighlightsState.ShowError -> { renderError(renderState.failure) }
        }
    }

    private fun renderHighlights(highlights: List<HighLightMediaVo>?) {
        // A null or empty list leaves the adapter's current items on screen instead of clearing
        // them.
        if (!highlights.isNullOrEmpty()) {
            (highlightsRv.adapter as? HighlightsAdapter)?.updateData(highlights)
        }
    }

    private fun renderError(failure: FailureVo) {
        Log.d("CompleteHoursFragment", "Render error: $failure")
        // If the fragment has no context, no error view is shown. The retry action calls
        // makeRequest again.
        context?.let { it.showErrorView(view) {
            makeRequest()
        } }
    }

    private fun createAdapter(): HighlightsAdapter {
        // Starts with an empty mutable list; rows arrive later through updateData.
        return HighlightsAdapter(mutableListOf(), { action ->
            callbackHighlight(action)
        })
    }

    private fun loading() {

    }

    inner class HighlightsPlayerListener(lifecycleOwner: LifecycleOwner) : InfoViewPlayerListener {
        override var playerViewController: PlayerViewController = PlayerViewController(this, lifecycleOwner)

        override fun setVideoData(liveVo: LiveVo?) {}
        override fun setMediaData(mediaInfoVo: MediaInfoVo?) {}

        /**
         * The live program is adopted only when its id differs from the current one and its type
         * is one of the two streaming types. Otherwise the manager's selected streaming live
         * replaces the program, or the current one stays if there is none. For example, a
         * "video-streaming" live with a new id is adopted, while a live of any other type falls
         * back to the manager. Requests are made on both branches.
         */
        override fun setProgram(live: LiveVo?) {
            val program = live?.voLiveToProgram()
            if (currentProgram?.id != program?.id && listOf("audio-streaming", "video-streaming").contains(live?.metadata?.type)) {
                currentProgram = program
                this@PlayerHighlightsFragment.makeRequest()
            } else {
                currentLiveManager.selectedStreamingLive?.let {
                    currentProgram = it.boToVoLiveInfo().voLiveToProgram()
                }
                this@PlayerHighlightsFragment.makeRequest()
            }
        }
    }

    companion object {
        const val TAG = "PlayerHighlightsFragment"

        /**
         * Sets the callback right after construction, before the fragment is attached and its
         * adapter is created.
         */
        fun newInstance(callback: (HighlightsActionView) -> Unit) = PlayerHighlightsFragment().also {
            it.callbackHighlight = callback
        }
    }
}
