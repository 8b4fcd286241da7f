/*
 * Shows the player's two lists, streams on air now and upcoming programs, both filled from the
 * LiveVo given to setProgram. onViewCreated must run first: it gives each RecyclerView a layout
 * manager, an adapter and a decoration, and setProgram reaches the lists through view!!, so a
 * non-null program with no view throws. The program is kept if its metadata type is one of the
 * streaming types; otherwise the CurrentLiveManager's selected streaming live is used. Row taps
 * leave through callbackLive and callbackNext.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.liveItemToItemList
import es.melrevex.group.presentationlayer.domain.livesInfoToList
import es.melrevex.group.presentationlayer.domain.stationToLiveItem
import es.melrevex.group.presentationlayer.domain.voToBoStationItem
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.LiveMoreAdapter
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.MoreProgramsAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.player.InfoViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.getDefaultBroadcastItem
import es.melrevex.group.presentationlayer.utils.orderStreamings
import es.melrevex.group.presentationlayer.utils.setVisibility

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class PlayerLiveNowFragment : Fragment(), InfoViewPlayerListener {
    override var playerViewController =
        PlayerViewController(this, this)

    /**
     * Kept across calls: if a non-streaming program arrives and the manager has no selected
     * streaming live, the previous value, possibly null, is used again.
     */
    private var currentProgram: LiveVo? = null

    /**
     * Read only when the live adapter is built, so changing it later doesn't reach an adapter that
     * already exists.
     */
    private var autoPlayEnabled: Boolean = false

    /**
     * Both callbacks default to no-ops, so taps do nothing until the host assigns them.
     */
    var callbackLive: ((item: LiveItemVo) -> Unit) = {}

    var callbackNext: ((item: ItemVo) -> Unit) = {}

    /**
     * Valid only between onViewCreated and view destruction; accessing it with no view throws. Each
     * read looks the list up in the current view, so a recreated view's list is the one used.
     */
    private val liveRv: RecyclerView
        get() = view!!.findViewById(R.id.fragment_full_player_live_now__rv__live)

    private val nextRv: RecyclerView
        get() = view!!.findViewById(R.id.fragment_full_player_live_now__rv__next)

    /**
     * Resolved lazily from Koin by the "currentLiveManager" qualifier; its selected station,
     * streaming URL and streaming live drive the choices in setProgram.
     */
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_full_player_live_now, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveRv.layoutManager = LinearLayoutManager(liveRv.context)

        // A new view's lists have no adapters yet, so each view gets its own.
        if (liveRv.adapter == null) {
            liveRv.adapter = createLiveAdapter()
        }
        // Each view's list gets one decoration here.
        liveRv.addItemDecoration(createItemDecoration())

        nextRv.layoutManager = LinearLayoutManager(nextRv.context)

        if (nextRv.adapter == null) {
            nextRv.adapter = createNextAdapter()
        }
        nextRv.addItemDecoration(createItemDecoration())
    }

    private fun createLiveAdapter(): LiveMoreAdapter {
        // Starts empty. The video, audio and default-audio click actions all forward their item to
        // callbackLive; any other action is ignored.
        return LiveMoreAdapter(mutableListOf(), autoPlayEnabled) { action ->
            when (action) {
                is LiveMoreActionView.ItemVideoClickAction -> {
                    callbackLive(action.video)
                }
                is LiveMoreActionView.ItemAudioClickAction -> {
                    callbackLive(action.audio)
                }
                is LiveMoreActionView.ItemAudioDefaultClickAction -> {
                    callbackLive(action.audio)
                }
                else -> {}
            }
        }
    }

    private fun createNextAdapter(): MoreProgramsAdapter {
        return MoreProgramsAdapter(mutableListOf()) { action ->
            when (action) {
                is NewsActionView.ItemProgramClickAction -> {
                    // Throws if a program click arrives without an item.
                    callbackNext(action.itemVo!!)
                }
                else -> {}
            }
        }
    }

    override fun setProgram(live: LiveVo?) {
        // A null program changes nothing, so both lists keep their earlier content and visibility.
        live?.run {
            // These five type strings mark a streaming program; the same set is checked twice more
            // below.
            if (listOf(
                    "audio-streaming", "video-streaming",
                    "station-streaming", "s",
                    "v"
                )
                    .contains(metadata?.type)
            ) {
                currentProgram = this@run
            } else {
                currentLiveManager.selectedStreamingLive?.let { currentProgram = it.boToVoLiveInfo() }
            }

            // With any next entries the list becomes visible. It stays visible even when no
            // entry's typeProgram contains "TY_", and it then shows empty data. Entries with a
            // null startTime sort first.
            if (currentProgram?.metadata?.streams?.next?.isNullOrEmpty() == false) {
                nextRv.setVisibility(true)
                currentProgram?.metadata?.streams?.next
                    ?.filter { it.typeProgram?.contains("TY_") == true }
                    ?.sortedBy { it.startTime }?.toMutableList()
                    ?.let {
                        val adapter = nextRv.adapter as? MoreProgramsAdapter
                        adapter?.updateData(liveItemToItemList(it))
                    }
            } else {
                nextRv.setVisibility(false)
            }

            // Skipped while detached, because the default and broadcast station items need a
            // Context.
            context?.let {
                if (listOf(
                        "audio-streaming", "video-streaming",
                        "station-streaming", "s",
                        "v"
                    )
                        .contains(metadata?.type)
                ) {
                    val currentStreamingUrl = currentLiveManager.selectedStreamingUrl
                    val selectedStationUrl =
                        currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid
                    val defaultStationUrl =
                        it.getDefaultBroadcastItem().streamings?.firstOrNull()?.urlAndroid

                    // Example: the selected station's first URL is A, the current streaming URL is
                    // A and the default station's URL is B, so showLives is true and the list
                    // comes from livesInfoToList. If the current URL were B, the program's
                    // onTheAir entries would be used instead.
                    val showLives =
                        selectedStationUrl == currentStreamingUrl && currentStreamingUrl != defaultStationUrl
                    if (showLives) this.livesInfoToList().toMutableList() else
                        metadata?.streams?.onTheAir?.toMutableList() ?: mutableListOf()
                } else {
                    // A non-streaming program takes its list from the manager's selected streaming
                    // live, or an empty list if there is none.
                    currentLiveManager.selectedStreamingLive?.let { info ->
                        info.boToVoLiveInfo().livesInfoToList().toMutableList()
                    } ?: mutableListOf()
                }.apply {
                    // A non-default station gets its own entry at the top of the list
                    if (currentLiveManager.selectedStation != null &&
                        currentLiveManager.selectedStation != it.getDefaultBroadcastItem().voToBoStationItem()
                    ) {
                        // Built from the broadcast item, while the check above compares the
                        // selected station with the default one.
                        val currentStation = it.getBroadcastItem().stationToLiveItem()
                        if (listOf(
                                "audio-streaming", "video-streaming",
                                "station-streaming", "v",
                                "s"
                            ).contains(metadata?.type)
                        ) {
                            // Holds the selected station's first Android URL, so the station row
                            // is added only when the current stream isn't that station's own
                            // stream.
                            val defaultStationUrl =
                                currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid
                            val currentStreamingUrl = currentLiveManager.selectedStreamingUrl
                            if (currentStreamingUrl != defaultStationUrl) {
                                add(0, currentStation)
                            }
                        } else {
                            // Non-streaming programs always get the station row when a non-default
                            // station is selected.
                            add(0, currentStation)
                        }
                    }
                }.let { list ->
                    list.orderStreamings()
                    // Entries whose slugId is "_" are dropped; if nothing remains, the live list
                    // is hidden instead of being updated.
                    list.filter { liveInfoVo ->
                        liveInfoVo.slugId != "_"
                    }.let { live ->
                        if (live.isNotEmpty()) {
                            liveRv.setVisibility(true)
                            val adapter = liveRv.adapter as? LiveMoreAdapter
                            adapter?.updateData(live)
                        } else {
                            liveRv.setVisibility(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Media and video data are ignored here; only setProgram updates this fragment's lists.
     */
    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
    }

    override fun setVideoData(liveVo: LiveVo?) {
    }

    companion object {
        const val TAG: String = "PlayerLiveNowFragment"

        /**
         * The bundle, which may be null, becomes the fragment's arguments; nothing in this class
         * reads them.
         */
        fun newInstance(data: Bundle? = null): PlayerLiveNowFragment {
            val fragment = PlayerLiveNowFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
