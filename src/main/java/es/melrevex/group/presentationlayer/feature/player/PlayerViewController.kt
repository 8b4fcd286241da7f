/*
 * Connects one player view to the shared PlayerLiveData streams. At construction it resolves
 * PlayerLiveData from Koin's root scope and, if a lifecycle owner was given, attaches one observer
 * per stream. Each observer forwards values only when the view implements the narrower listener
 * interface for that stream. Observers follow the owner's lifecycle and are removed when it is
 * destroyed.
 */
package es.melrevex.group.presentationlayer.feature.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import es.melrevex.group.presentationlayer.feature.player.view.PlayerLiveData

import org.koin.core.KoinComponent

/**
 * Clase controladora del PlayerController
 */
class PlayerViewController(
    val viewListener: PlayerControllerViewListener,
    private val lifecycleOwner: LifecycleOwner?
): KoinComponent {

    /**
     * The lazy PlayerLiveData is first resolved inside init, so a missing Koin binding fails when
     * the controller is built.
     */
    private val rootScope = getKoin().rootScope

    private val playerLiveData: PlayerLiveData by lazy {
        rootScope.get()
    }

    init {
        initViewModel()
    }

    /**
     * Método que inicializa los observadores del ViewModel
     */
    private fun initViewModel() {
        // With a null owner nothing is observed, and the view gets no updates.
        lifecycleOwner?.let { lifecycle ->
            playerLiveData.playerLiveDuration.observe(lifecycle, Observer { durationVo ->
                (viewListener as? ViewPlayerListener)?.setDuration(durationVo!!)
            })

            // Media info and program pass nulls through, which views treat as cleared data. The
            // duration and progress observers above and below use !! instead, relying on those
            // streams never carrying null.
            playerLiveData.playerMediaInfo.observe(lifecycle, Observer { mediaInfoVo ->
                (viewListener as? InfoViewPlayerListener)?.setMediaData(mediaInfoVo)
            })
            playerLiveData.playerProgram.observe(lifecycle, Observer { program ->
                (viewListener as? InfoViewPlayerListener)?.setProgram(program)
            })
            playerLiveData.playerProgressTime.observe(lifecycle, Observer { progressTimeVo ->
                (viewListener as? ViewPlayerListener)?.didUpdateProgressToTime(progressTimeVo!!)
            })
            playerLiveData.playerStateLiveData.observe(lifecycle, Observer { playerViewStateEnum ->
                (viewListener as? ViewPlayerStatusListener)?.setPlayerStatusView(
                    playerViewStateEnum
                )
            })

            playerLiveData.videoStreaming.observe(lifecycle, Observer { liveVo ->
                (viewListener as? InfoViewPlayerListener)?.setVideoData(liveVo)
            })
            // Errors are delivered only to views implementing the error listener.
            playerLiveData.errorLiveData.observe(lifecycle, Observer {
                (viewListener as? PlayerControllerErrorViewListener)?.sendError(it)
            })


        }
    }

    /**
     * Clears program and media info for every observer, not just this view.
     */
    fun clearData() {
        playerLiveData.clearData()
    }


}
