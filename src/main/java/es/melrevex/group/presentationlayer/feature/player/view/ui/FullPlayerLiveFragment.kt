/*
 * Shows the current live streams in a bottom sheet and forwards the one the user picks. setProgram
 * builds the list and hands it to the adapter. It starts from the given live, or from the
 * current-live manager's selected streaming live, then adds a broadcast item when a non-default
 * station is selected. A click on a stream or audio row passes that item to callbackLive, and any
 * click closes the sheet. onStart sets the sheet's collapsed height to the header's height after
 * the first layout. The view lookups depend on the view, so setProgram only works between
 * onViewCreated and the view's destruction.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.livesInfoToList
import es.melrevex.group.presentationlayer.domain.stationToLiveItem
import es.melrevex.group.presentationlayer.domain.voToBoStationItem
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.LiveMoreAdapter
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.player.InfoViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.utils.createItemDecoration
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.getDefaultBroadcastItem
import es.melrevex.group.presentationlayer.utils.orderStreamings
import es.melrevex.group.presentationlayer.utils.setVisibility

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class FullPlayerLiveFragment : BottomSheetDialogFragment(), InfoViewPlayerListener {

    override var playerViewController = PlayerViewController(this, this)

    /**
     * The lookup goes through view!!, so it throws if it runs when the fragment has no view. The
     * first result is then kept for the lifetime of the fragment instance.
     */
    private val liveRv: RecyclerView by lazy {
        view!!.findViewById(R.id.item_live_now__rv__content)
    }

    private val liveCountLabel: TextView by lazy {
        view!!.findViewById(R.id.item_live_now__label__live_count)
    }

    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    /**
     * Starts as a no-op, so clicks only dismiss the sheet until a caller assigns a handler.
     */
    var callbackLive: ((LiveItemVo) -> Unit) = {}

    companion object {
        const val TAG = "FullPlayerLiveFragment"

        /**
         * The given bundle becomes the fragment arguments; passing null leaves the fragment
         * without arguments.
         */
        fun newInstance(data: Bundle? = null) = FullPlayerLiveFragment().apply {
            arguments = data
        }

        private const val MAX_HEIGHT = 0.7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set here, before the dialog is built, for it to apply to the sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet =
                dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // WRAP_CONTENT lets the sheet size itself to the list instead of a fixed height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // A missing header container ends onStart with a NullPointerException instead of
                // skipping the peek setup.
                val header = getView()?.findViewById<ConstraintLayout>(R.id.item_live_now__container__root)
                    ?: throw java.lang.NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout")

                val vto: ViewTreeObserver? = header.viewTreeObserver

                // Once laid out, peek at the full header height
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override
                    fun onGlobalLayout() {
                        try {
                            // The listener removes itself first, so the peek height is taken from
                            // the first layout pass only.
                            header.viewTreeObserver.removeGlobalOnLayoutListener(this)
                            // Setting the peek height to the header height means the collapsed
                            // sheet shows just the header.
                            behavior.peekHeight = header.height
                            view?.requestLayout()
                        } catch (e: Exception) {
                            return
                        }
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_more_streamings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        liveRv.run {
            layoutManager = LinearLayoutManager(context)
            // An existing adapter is kept, so one set before this point is not replaced.
            if (adapter == null) adapter = createLiveAdapter()
            addItemDecoration(createItemDecoration())
        }
    }

    private fun createLiveAdapter(): LiveMoreAdapter {
        // The adapter starts empty and only gets rows through updateData in setProgram.
        return LiveMoreAdapter(mutableListOf(), false) {
            when (it) {
                is LiveMoreActionView.ItemVideoClickAction -> callbackLive(it.video)
                is LiveMoreActionView.ItemAudioClickAction -> callbackLive(it.audio)
                is LiveMoreActionView.ItemAudioDefaultClickAction ->
                    callbackLive(it.audio)
                else -> {}
            }
            // This runs for every action, including those matched by the else branch.
            dismissAllowingStateLoss()
        }
    }

    override fun setProgram(live: LiveVo?) {
        live?.let {

            // Only these three metadata types use the live's own list; any other type, or null
            // metadata, takes the manager fallback.
            val isStreaming = listOf("audio-streaming", "video-streaming",
                    "station-streaming").contains(it.metadata?.type)

            val programInfo =
                if (isStreaming) {
                    live.livesInfoToList().toMutableList()
                } else {
                    // If there is no selected streaming live, the list starts empty.
                    currentLiveManager.selectedStreamingLive?.boToVoLiveInfo()?.livesInfoToList()?.toMutableList() ?: mutableListOf()
                }

            context?.let { ctx ->
                if (currentLiveManager.selectedStation != null && currentLiveManager.selectedStation != ctx.getDefaultBroadcastItem().voToBoStationItem()) {
                    programInfo.add(0, ctx.getBroadcastItem().stationToLiveItem())
                    programInfo.orderStreamings()
                }
            }

            // Items whose slugId is "_" are dropped before the count and the adapter see the list.
            val lives = programInfo.filter{ it.slugId != "_"}
            if (lives.isNotEmpty()) {
                liveRv.setVisibility(true)
                (liveRv.adapter as? LiveMoreAdapter)?.updateData(lives)

                // The count picks the string: 1 item uses player_live_one, and 3 items use
                // player_live_more with 3.
                liveCountLabel.text =
                    if (lives.size == 1) context?.getString(R.string.player_live_one, lives.size)
                else context?.getString(R.string.player_live_more, lives.size)

            } else liveRv.setVisibility(false)
        }
    }

    /**
     * This listener callback has no effect in this fragment.
     */
    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
        //ignore
    }

    /**
     * Video data is not used here; only setProgram changes the view.
     */
    override fun setVideoData(liveVo: LiveVo?) {
        //Ignore this
    }
}
