/*
 * Shows the playlist in a RecyclerView and routes taps on its rows to sharing, audio playback or
 * video playback. The view model's state LiveData drives the screen: Loading shows the progress
 * bar, while Render hands the items to the PlaylistAdapter and toggles the list and empty views.
 * Setup runs in onViewCreated, which installs the layout manager and adapter before initModel
 * starts observing and requests items, so the adapter exists when a Render arrives. Audio taps go
 * through the injected player bridge and then the creator's callback, with the host cast to
 * MainActivity.
 */
package es.melrevex.group.presentationlayer.feature.playlist.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.domain.playlistToMedia
import es.melrevex.group.presentationlayer.domain.playlistToMediaXBo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.playlist.adapter.PlaylistActionView
import es.melrevex.group.presentationlayer.feature.playlist.adapter.PlaylistAdapter
import es.melrevex.group.presentationlayer.feature.playlist.view.state.PlaylistState
import es.melrevex.group.presentationlayer.feature.playlist.viewmodel.PlaylistViewModel
import es.melrevex.group.presentationlayer.feature.share_menu.view.ui.ShareMenuFragment
import es.melrevex.group.presentationlayer.feature.share_menu.view.ui.ShareMenuListener
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.setVisibility

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class PlaylistFragment : BaseMvvmFragment<PlaylistViewModel, PlaylistBridge, PlaylistState>(),
    ShareMenuListener {

    companion object {
        /**
         * The callback is kept in a field rather than in the arguments bundle, and it runs after
         * each audio tap.
         */
        fun newInstance(callback: () -> Unit): PlaylistFragment {
            val playlistFragment = PlaylistFragment()
            playlistFragment.callback = callback
            return playlistFragment
        }
    }

    override fun getViewModelClass() = PlaylistViewModel::class.java

    /**
     * Defaults to a no-op, so a fragment made without newInstance just skips this step.
     */
    private var callback: () -> Unit = {}

    private val viewModel by lazy { viewModelInstance }

    /**
     * The player bridge comes from Koin, resolved by the qualifier "playerDomainBridge" on first
     * use.
     */
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))

    /**
     * These views are looked up on each use, so they must not be touched before onCreateView or
     * after the view is destroyed, where view!! throws.
     */
    private val loadingPb: ProgressBar
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_playlist__pb)
    private val recyclerView: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_playlist__rv)
    private val emptyView: View
        get() = view!!.findViewById<LinearLayout>(R.id.fragment_playlist__empty__ll)

    override fun getViewInstance() = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(recyclerView.context)
            // Only creates an adapter when the RecyclerView has none, so an existing adapter and
            // its items are kept.
            if (adapter == null) {
                adapter = createAdapter()
            }
        }
        initModel()
    }

    /**
     * Share menu callback: after an insert or delete, the list is requested again.
     */
    override fun onInsertOrDeleteMedia() = viewModel.getItems()

    private fun initModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the views
        // are not looked up after that.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is PlaylistState.Render -> {
                    val adapterItems = state.items
                    (recyclerView.adapter as PlaylistAdapter).itemList = adapterItems
                    loadingPb.setVisibility(false)
                    recyclerView.setVisibility(true)
                    // The empty view's flag is true only for an empty list, while the RecyclerView
                    // is set visible either way.
                    emptyView.setVisibility(adapterItems.isEmpty())
                }
                is PlaylistState.Loading -> {
                    loadingPb.setVisibility(true)
                    recyclerView.setVisibility(false)
                    emptyView.setVisibility(false)
                }
            }
        })
        // Requested after observing starts, so the states this load produces reach the observer.
        viewModel.getItems()
    }

    private fun createAdapter() = PlaylistAdapter(
        callback = { action ->
            when (action) {
                is PlaylistActionView.ItemContentShareClickAction -> {
                    // The share sheet is shown only while an activity is attached and not
                    // finishing, and it goes in the child fragment manager.
                    if (activity != null && !activity?.isFinishing!!) {
                        (ShareMenuFragment.newInstance(mediaVo = action.item)).show(
                            childFragmentManager, "ShareMenuFragment"
                        )
                    }
                }
                is PlaylistActionView.ItemAudioClickAction -> {
                    val item = action.item
                    (context as MainActivity).cancelRequestMediaInfo()
                    playerBridge.playAudio(
                        autoPlay = true,
                        url = action.item.urlFile,
                        audioType = AudioType.Audio,
                        delay = null,
                        scope = (context as MainActivity)
                    )
                    // The same playlist item is converted for the media info display, then the
                    // creator's callback runs.
                    val mediaXBo = item.playlistToMediaXBo()
                    playerBridge.showMediaInfo(media = mediaXBo)
                    callback()
                }
                is PlaylistActionView.ItemVideoClickAction -> {
                    // Video items open VideoPlayActivity with the converted media under the
                    // "media" extra key.
                    val videoVo = action.item.playlistToMedia()
                    val bundle = bundleOf("media" to videoVo)
                    val intent = Intent(context, VideoPlayActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    context?.startActivity(intent)
                }
            }
        }
    )
}
