/*
 * Shows a list of live audio and video streams taken from the fragment arguments and starts
 * playback when the user taps one. On view creation it reads the auto-play preference, installs a
 * LiveMoreAdapter whose click callback routes each action, then observes the view model and
 * renders the "live_audio" argument into the list. Audio items whose URL ends in m3u or m3u8 play
 * directly through PlayerDomainBridge; other items are resolved through
 * LiveMoreViewModel.requestLiveMedias, whose result is dispatched by metadata type to audio or
 * video playback. Each playback path writes the chosen URLs and live info into the shared
 * CurrentLiveManager, asks MainActivity to refresh, and closes the screen through the
 * activity-scoped LiveContainerViewModel's dismissCallback.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skyfishjy.library.RippleBackground
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.liveItemToLiveVo
import es.melrevex.group.presentationlayer.domain.livesInfoToList
import es.melrevex.group.presentationlayer.domain.stationToLiveItem
import es.melrevex.group.presentationlayer.domain.voToBoLiveInfo
import es.melrevex.group.presentationlayer.domain.voToBoStationItem
import es.melrevex.group.presentationlayer.feature.auto_play.SharedPrefsAutoPlayManager
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.LiveMoreAdapter
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.info_live.view.state.LiveMoreState
import es.melrevex.group.presentationlayer.feature.info_live.viewmodel.LiveContainerViewModel
import es.melrevex.group.presentationlayer.feature.info_live.viewmodel.LiveMoreViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.getDefaultBroadcastItem
import es.melrevex.group.presentationlayer.utils.orderStreamings
import es.melrevex.group.presentationlayer.utils.playVideoStream
import es.melrevex.group.presentationlayer.utils.showErrorView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

class LiveMoreFragment :
    BaseMvvmFragment<LiveMoreViewModel, LiveMoreDomainLayerBridge, LiveMoreState>() {

    /**
     * These lookups use view!!, so they must only be read after onCreateView has returned a
     * view.
     */
    private val viewRipple get() = view!!.findViewById<View?>(R.id.item_live_now__ripple)

    private val liveRv get() = view!!.findViewById<RecyclerView>(R.id.item_live_now__rv__content)
    private val liveCountLabel get() = view!!.findViewById<TextView>(R.id.item_live_now__label__live_count)
    private val closeImg get() = view!!.findViewById<ImageView>(R.id.item_live_now__img__close)

    /**
     * Selection state written by every playback path below; renderLiveInfo also reads its
     * selectedStation to decide whether to prepend the broadcast item.
     */
    private val currentLiveManager by inject<CurrentLiveManager>(named("currentLiveManager"))

    private val liveMoreViewModel by lazy { viewModelInstance }
    /**
     * Scoped to the activity's ViewModelStore, so the dismissCallback invoked here is the one held
     * by the activity-level LiveContainerViewModel rather than a fragment-local copy.
     */
    private val liveViewModel by sharedViewModel<LiveContainerViewModel>(
        named("liveViewModel"),
        from = { activity as ViewModelStoreOwner }
    )
    private val playerBridge by inject<PlayerDomainBridge>(named("playerDomainBridge"))

    /**
     * Set in onViewCreated before the adapter is built; the adapter receives the value at
     * construction, and the click callback reads it on every default-audio tap.
     */
    private var autoPlayEnabled = false


    override fun getViewModelClass() = LiveMoreViewModel::class.java

    override fun getViewInstance() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_more_streamings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewRipple as RippleBackground?)?.startRippleAnimation()

        // Must stay before createAdapter, otherwise the adapter would be built with the initial
        // false value.
        autoPlayEnabled = SharedPrefsAutoPlayManager
            .isAutoPlayEnabled(view.context.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE))

        liveRv.layoutManager = LinearLayoutManager(liveRv.context)
        liveRv.apply {
            if (liveRv.adapter == null) {
                adapter = createAdapter()
            }
            // Runs on every onViewCreated, adding one decoration per call.
            addItemDecoration(createItemDecoration())
        }

        // Runs after the adapter is installed because makeRequest renders straight into it; with
        // no adapter the cast in renderLiveInfo yields null and the list is silently left empty.
        initModel()

        closeImg?.setOnClickListener { liveViewModel.dismissCallback.invoke() }
    }

    private fun createAdapter(): LiveMoreAdapter {
        // Only the three action kinds below are handled and any other action is ignored. For a
        // video the content API URL is preferred, then the streaming URL, then an empty string.
        return LiveMoreAdapter(itemList = arrayListOf(), autoPlayEnabled) { moreActionView ->
            if (moreActionView is LiveMoreActionView.ItemAudioDefaultClickAction) {
                // With auto-play on, tapping the default audio item only closes the screen without
                // starting playback.
                if (!autoPlayEnabled) {
                    playAudio(moreActionView.audio)
                } else {
                    liveViewModel.dismissCallback.invoke()
                }
            } else if (moreActionView is LiveMoreActionView.ItemAudioClickAction) {
                playAudio(moreActionView.audio)
            } else if (moreActionView is LiveMoreActionView.ItemVideoClickAction) {
                val url =
                    moreActionView.video.contentApiUrl ?: moreActionView.video.urlStreaming ?: ""
                requestLiveInfo(url)
            }
        }
    }

    private fun playAudio(audio: LiveItemVo) {
        // For example, a URL ending in "live.m3u8" plays directly, while one ending in "live.mp3"
        // falls through to the content API lookup.
        if (audio.urlStreaming?.endsWith("m3u") == true ||
            audio.urlStreaming?.endsWith("m3u8") == true
        ) {
            currentLiveManager.selectedStreamingUrl = audio.urlStreaming
            // Station streams keep the manager's current content API URL; any other type stores
            // its own URL (empty when null) and its live info, converted by wrapping the item in a
            // one-element list.
            if (audio.type != "station-streaming") {
                currentLiveManager.selectedContentApiUrl = audio.contentApiUrl ?: ""
                currentLiveManager.selectedStreamingLive = audio.run {
                    listOf(this).liveItemToLiveVo().first()
                }.voToBoLiveInfo()
            } else {
                currentLiveManager.selectedContentApiUrl = currentLiveManager.getCurrentContentApiUrl()
            }

            // The casts require the host to be MainActivity and throw otherwise.
            playerBridge.playAudio(
                autoPlay = true,
                audio.urlStreaming,
                AudioType.Streaming,
                delay = 0,
                scope = context as MainActivity
            )
            (context as MainActivity).requestData()

            liveViewModel.dismissCallback.invoke()
        } else {
            // Not a direct playlist: resolve the stream through its content API entry
            val url = audio.contentApiUrl?.takeIf { it.contains("streaming") }
                ?: audio.urlStreaming.takeIf { it?.contains("streaming") ?: false }
                ?: ""

            requestLiveInfo(url)
        }
    }

    private fun requestLiveInfo(url: String) {
        liveMoreViewModel.requestLiveMedias(url, context as MainActivity) {
            // A failure goes to handleError and a success to handleCorrect.
            it.either(this::handleError, this::handleCorrect)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleError(failure: FailureVo) {
    }

    private fun handleCorrect(live: LiveVo) {
        // Nothing happens, and the screen stays open, unless the type is non-empty, at least one
        // media exists, and the type is one of the two below.
        if ((!live.metadata?.type.isNullOrEmpty()) && (live.medias?.isNotEmpty() == true)) {
            when (live.metadata?.type) {
                "video-streaming" -> playVideoLive(live)
                "audio-streaming" -> playAudioLive(live)
            }
        }
    }

    private fun playAudioLive(live: LiveVo) {
        // Only the first media's URL is checked; a null URL routes to handleError instead of
        // playing.
        live.medias?.takeIf { it.isNotEmpty() }
            ?.apply {
                (this.first().url)?.let { _ ->
                    currentLiveManager.selectedContentApiUrl = "streaming/${live.metadata?.id}"

                    currentLiveManager.selectedStreamingUrl =
                        this.firstOrNull()?.url
                            ?: "https://radio-stream.example/playlist.m3u8"
                    currentLiveManager.selectedStreamingLive = live.voToBoLiveInfo()

                    (context as? MainActivity)?.apply {
                        liveMoreViewModel.playAudioLive(live.medias?.firstOrNull()?.url ?: "", this)
                        requestData()
                    }

                    liveViewModel.dismissCallback.invoke()
                } ?: handleError(FailureVo.Unknow)
            }
    }

    private fun playVideoLive(live: LiveVo) {
        currentLiveManager.selectedContentApiUrl = "streaming/${live.metadata?.id}"

        // Falls back to the fixed playlist URL when there is no media.
        currentLiveManager.selectedStreamingUrl =
            live.medias?.firstOrNull()?.url
                ?: "https://radio-stream.example/playlist.m3u8"
        currentLiveManager.selectedStreamingLive = live.voToBoLiveInfo()
        (context as? MainActivity)?.requestData()
        context?.playVideoStream(live)

        liveViewModel.dismissCallback.invoke()
    }

    private fun initModel() {
        // Bound to the view lifecycle so updates stop when the view is destroyed; of the rendered
        // states, only ShowError has an effect.
        liveMoreViewModel.liveMoreState.observe(viewLifecycleOwner, Observer { state ->
            if (state is ScreenState.Render) {
                processRenderState(state.renderState)
            }
        })
        makeRequest()
    }

    private fun processRenderState(renderState: LiveMoreState) {
        if (renderState is LiveMoreState.ShowError) {
            renderError(renderState.failure)
        }
    }

    private fun renderLiveInfo(liveInfoVideo: LiveVo) {
        val streamings = liveInfoVideo.livesInfoToList().toMutableList()
        // The broadcast item is inserted first and then reordered, but only when a station is
        // selected and it differs from the default broadcast item; with no selection nothing is
        // added.
        context?.let {
            currentLiveManager.selectedStation?.apply {
                if (this != it.getDefaultBroadcastItem().voToBoStationItem()) {
                    streamings.add(0, it.getBroadcastItem().stationToLiveItem())
                    streamings.orderStreamings()
                }
            }
        }

        // Items whose slugId is "_" are excluded from both the count and the list.
        val validStreamings = streamings.filter { it.slugId != "_" }

        // This flavor shows the bare count on a red badge; others use the plural resource, so 3
        // valid items select the quantity string for 3.
        if (BuildConfig.FLAVOR == "aleluya") {
            liveCountLabel.text = "${validStreamings.size}"
            liveCountLabel.background =
                ResourcesCompat.getDrawable(liveCountLabel.resources, R.drawable.bg_shape_red, null)
        } else {
            liveCountLabel.text = resources.getQuantityString(
                R.plurals.live_streams_count, validStreamings.size, validStreamings.size
            )
        }

        (liveRv.adapter as? LiveMoreAdapter)?.updateData(ArrayList(validStreamings))
    }

    private fun renderError(failure: FailureVo) {
        Log.w("ArtistDetailsFragment", "FAILURE: $failure")
        // The retry action re-runs makeRequest, which re-renders from the arguments.
        context?.apply { showErrorView(view, ::makeRequest) }
    }

    private fun makeRequest() {
        // Rendering comes only from the "live_audio" argument; no network request is made, and a
        // missing argument leaves the list empty.
        arguments?.getParcelable<LiveVo>("live_audio")?.let { renderLiveInfo(it) }
    }


    companion object {
        const val TAG = "LiveMoreFragment"

        /**
         * Callers pass a Bundle carrying a parcelable LiveVo under "live_audio" for the list to
         * show anything.
         */
        fun newInstance(data: Bundle? = null) = LiveMoreFragment().apply {
            this.arguments = data
        }
    }

}
