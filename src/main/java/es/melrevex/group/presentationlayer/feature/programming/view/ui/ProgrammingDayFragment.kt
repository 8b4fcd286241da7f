/*
 * Shows one day's programs in a RecyclerView and turns row actions into playback or alarm changes.
 * onViewCreated reads the "day" and "today" arguments, builds the adapter from the reordered
 * programs and, for the present day, scrolls to the program on air. A play action whose URL ends
 * in m3u8 or m3u records the selection in CurrentLiveManager and starts audio or the video screen
 * at once. Other URLs fetch live info on a coroutine bound to the fragment's Job, and
 * handleCorrect then dispatches by the returned type. onDestroy cancels that Job.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.programToLiveBo
import es.melrevex.group.presentationlayer.domain.programToMediaX
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerStatusListener
import es.melrevex.group.presentationlayer.feature.player.view.ui.NO_DELAY
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingAlarmManager
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.ProgrammingDayAdapter
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.TypeDay
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.action.ProgrammingDayActionView
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewtype.BlockProgrammingViewType
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.orderLivePrograms
import es.melrevex.group.presentationlayer.utils.playVideoStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Offset in pixels from the top of the list, passed to scrollToPositionWithOffset when jumping to
 * the live program.
 */
const val SCROLL_OFFSET = 20

class ProgrammingDayFragment :
    Fragment(),
    ViewPlayerStatusListener,
    CoroutineScope {

    /**
     * Both stay null unless the arguments carry "day" and "today"; scrollToLive uses
     * dayLayoutManager, so it must run after the layout manager is assigned.
     */
    var dayAdapter: ProgrammingDayAdapter? = null
    var dayLayoutManager: LinearLayoutManager? = null

    override var playerViewController: PlayerViewController =
        PlayerViewController(this, this)

    /* Coroutines */
    private val job = Job()
    /**
     * Every coroutine launched here runs on the main thread as a child of job, so cancelling job
     * cancels all of them together.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /* Domain layer - Koin */
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    internal val liveMoreDomain: LiveMoreDomainLayerBridge by inject(named("liveMoreDomainBridge"))
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    /* View */
    val rvProgramming: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_programming_day__rv)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_programming_day, container, false)
    }

    override fun onDestroy() {
        // Cancelling before super stops any loadLiveInfo request still in flight. A cancelled Job
        // also cancels any coroutine launched on it later.
        job.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without both keys nothing is set up: the list stays empty and dayAdapter and
        // dayLayoutManager stay null.
        arguments?.let { args ->
            if (args.containsKey("day") && args.containsKey("today")) {
                // May be null; every later use goes through a safe call, so a missing list gives
                // an adapter with no items and no scroll.
                val dayPrograms = args.getParcelableArrayList<ProgramVo>("day")
                val typeDay = args.getInt("today")

                /* View */
                with(rvProgramming) {
                    dayLayoutManager = LinearLayoutManager(context)
                    layoutManager = dayLayoutManager
                    // A freshly inflated RecyclerView has no adapter, so this normally builds one
                    // each time the view is created.
                    if (adapter == null) {
                        // The adapter receives the list reordered by orderLivePrograms, while
                        // scrollToLive below is given the list in argument order.
                        dayAdapter = createAdapter(
                            dayPrograms
                                ?.orderLivePrograms()
                                ?.toMutableList(),
                            typeDay
                        )
                        adapter = dayAdapter
                    }
                    // If the drawable resource cannot be loaded, the decoration keeps its default
                    // divider.
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                        ).also { itemDecoration ->
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.divider_item_programming,
                                null
                            )?.let { drawable -> itemDecoration.setDrawable(drawable) }
                        }
                    )
                }

                // Today's list jumps to the program currently on air
                if (typeDay == TypeDay.PRESENT.value) {
                    scrollToLive(dayPrograms?.toMutableList())
                }
            }
        }
    }

    /**
     * The callback runs for every row action and builds a new ProgrammingAlarmManager each time,
     * even for actions that never use it.
     */
    private fun createAdapter(
        programs: MutableList<BlockProgrammingViewType>?,
        typeDay: Int,
    ) =
        ProgrammingDayAdapter(
            programs,
            { action ->
                val programmingAlarmManager = ProgrammingAlarmManager(context)
                // ClickAction has an empty branch, and ShowLogActionProgramming and None fall to
                // else, so only play and the two alarm actions have an effect.
                when (action) {
                    is ProgrammingDayActionView.ProgrammingClickAction -> {

                    }

                    is ProgrammingDayActionView.ProgrammingPlayAction -> {
                        val programVo = action.programVo
                        // Only the exact types "audio-streaming" and "video-streaming" play. For
                        // example, a URL ending in "live.m3u8" plays directly, while one ending in
                        // "live.mp3" goes through loadLiveInfo.
                        when (programVo?.type) {
                            "audio-streaming" -> {
                                // HLS playlists are played directly, anything else needs the live info first
                                if (
                                    action.programVo.url_streaming?.endsWith("m3u8") == true ||
                                    action.programVo.url_streaming?.endsWith("m3u") == true
                                ) {
                                    currentLiveManager.selectedStreamingUrl = action.programVo.url_streaming
                                    // The selection is stored before playback starts. A null
                                    // contentApiUrl falls back to a fixed live-audio endpoint.
                                    currentLiveManager.selectedContentApiUrl = action.programVo.contentApiUrl
                                        ?: "https://www.radio-station.example/app/directos/audio"
                                    currentLiveManager.selectedStreamingLive = action.programVo.programToLiveBo()
                                    // The cast is unchecked, so this branch requires the fragment
                                    // to be hosted by MainActivity.
                                    playerBridge.playAudio(
                                        true,
                                        action.programVo.url_streaming,
                                        AudioType.Streaming,
                                        NO_DELAY,
                                        context as MainActivity
                                    )
                                    (activity as? MainActivity)?.requestData()
                                } else {
                                    // If the program has no contentApiUrl, loadLiveInfo does
                                    // nothing and the tap has no visible effect.
                                    loadLiveInfo(action.programVo)
                                }
                            }
                            "video-streaming" -> {
                                // HLS playlists are played directly, anything else needs the live info first
                                if (
                                    action.programVo.url_streaming?.endsWith("m3u8") == true ||
                                    action.programVo.url_streaming?.endsWith("m3u") == true
                                ) {
                                    currentLiveManager.selectedStreamingUrl = action.programVo.url_streaming
                                    // The video branch falls back to the same audio endpoint as
                                    // the audio branch.
                                    currentLiveManager.selectedContentApiUrl = action.programVo.contentApiUrl
                                        ?: "https://www.radio-station.example/app/directos/audio"
                                    currentLiveManager.selectedStreamingLive = action.programVo.programToLiveBo()
                                    // Unlike the audio path, video does not use playerBridge; it
                                    // opens VideoPlayActivity with the program as a media extra.
                                    playVideo(action.programVo)
                                    (activity as? MainActivity)?.requestData()
                                } else {
                                    loadLiveInfo(action.programVo)
                                }
                            }
                            else -> {}
                        }
                    }
                    is ProgrammingDayActionView.ProgrammingAlarmAction -> {
                        // view is the fragment's root view and may be null if the action arrives
                        // after the view is destroyed.
                        programmingAlarmManager.newAlarm(action.programVo, view)
                    }
                    is ProgrammingDayActionView.ProgrammingAlarmOffAction -> {
                        programmingAlarmManager.cancelAlarm(action.programVo, view)
                    }
                    else -> {}
                }
            },
            playerBridge,
            typeDay
        )

    /**
     * The request is made only when contentApiUrl is set. The coroutine scope is passed on to the
     * domain bridge, so cancelling job in onDestroy also cancels the request.
     */
    private fun loadLiveInfo(programVo: ProgramVo) {
        launch {
            programVo.contentApiUrl?.let {
                liveMoreDomain.requestLiveInfo(
                    this,
                    it
                ) {
                    // The failure side is empty, so a failed lookup is dropped without feedback;
                    // only a success reaches handleCorrect.
                    it.either({

                    }, this@ProgrammingDayFragment::handleCorrect)
                }
            }
        }
    }

    /**
     * Chooses the player from the type the server returns, not from the type of the tapped
     * program; any other type is ignored.
     */
    internal fun handleCorrect(liveBo: LiveBo) {
        when (liveBo.type) {
            "video-streaming" -> handleCorrectVideo(liveBo)
            "audio-streaming" -> handleCorrectAudio(liveBo)
            else -> {}
        }
    }

    /**
     * Maps the metadata type to an AudioType. For example, "station-streaming" gives Streaming,
     * while "audios", an unknown type or missing metadata gives Audio.
     */
    private fun handleCorrectAudio(liveBo: LiveBo) {
        val liveInfoVo = liveBo.boToVoLiveInfo()
        val audioType =
            when (liveInfoVo.metadata?.type) {
                "audios",
                "audio" -> AudioType.Audio
                "station-streaming",
                "audio-streaming" -> AudioType.Streaming
                else -> AudioType.Audio
            }
        // Arguments are evaluated in order, so if the context is not a MainActivity the function
        // returns here before playing and before touching currentLiveManager.
        playerBridge.playAudio(
            true,
            liveInfoVo.medias?.firstOrNull()?.url
                ?: "https://stream.radio-station.example/playlist.m3u8",
            audioType,
            null,
            context as? MainActivity ?: return
        )
        // Only streams update currentLiveManager, and this happens after playback starts, whereas
        // the direct path in createAdapter records the selection first.
        if (audioType == AudioType.Streaming) {
            currentLiveManager.selectedStreamingLive = liveBo
            currentLiveManager.selectedContentApiUrl = "https://www.radio-station.example/app/streaming/${liveInfoVo.metadata?.id}"
            currentLiveManager.selectedStreamingUrl =
                liveInfoVo.medias?.firstOrNull()?.url
                    ?: "https://stream.radio-station.example/playlist.m3u8"
            (context as? MainActivity)?.requestData()
        }
    }

    /**
     * Cancels MainActivity's pending media-info request before handing the live info to
     * playVideoStream; with no context attached nothing plays.
     */
    private fun handleCorrectVideo(liveBo: LiveBo) {
        (context as? MainActivity)?.cancelRequestMediaInfo()

        context?.playVideoStream(liveBo.boToVoLiveInfo())
    }

    private fun playVideo(
        programVo: ProgramVo
    ) {
        (context as? MainActivity)?.cancelRequestMediaInfo()
        // VideoPlayActivity is expected to read the media under the "media" key.
        val data = bundleOf("media" to programToMediaX(programVo))
        val intent =
            Intent(context, VideoPlayActivity::class.java).apply {
                putExtras(data)
            }
        context?.startActivity(intent)
    }

    /**
     * Player status changes are only logged.
     */
    override fun setPlayerStatusView(status: PlayerViewStateEnum) {
        Log.d(TAG, "Status: $status")
    }

    /**
     * Each element is cast to ProgramVo, so every item in the list must be a ProgramVo.
     */
    private fun scrollToLive(programs: MutableList<BlockProgrammingViewType>?) {
        programs?.withIndex()?.let {
            var founded: Boolean = false
            it.forEach { v ->
                val program = v.value as ProgramVo
                val actualDate = System.currentTimeMillis()
                // Both ends are inclusive, and a null endTime counts as 0, so a program without an
                // end time never matches. At a boundary such as 10:30, a program ending at 10:30
                // and one starting at 10:30 both match.
                if (actualDate >= (program.startTime ?: 0L) && actualDate <= (program.endTime ?: 0L)) {
                    // Only the first match scrolls, so in the boundary case the earlier index
                    // wins. The loop still visits the remaining items.
                    if (!founded) {
                        dayLayoutManager?.scrollToPositionWithOffset(v.index, SCROLL_OFFSET)
                        founded = true
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ProgrammingDayFragment"
        /**
         * usage newInstance(
         *  data = Bundle().apply {
         *      putParcelableArrayList("day", programs)
         *       putInt("today", 1)
         *   }
         *  )
         */
        fun newInstance(
            data: Bundle? = null
        ) =
            ProgrammingDayFragment().apply {
                // Null data is allowed but leaves the fragment with an empty list, since
                // onViewCreated needs both keys.
                arguments = data
            }
    }
}
