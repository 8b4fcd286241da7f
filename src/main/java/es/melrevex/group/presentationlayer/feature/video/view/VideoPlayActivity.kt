/*
 * Full-screen video player that plays whatever media the view model publishes, through the player
 * bridge, into the layout's PlayerView. While the published media is still null, the observer
 * takes the "media" parcelable from the launch intent and hands it to the view model. The player
 * reports its states back through setPlayerStatusView. On the first PLAYING state it seeks to the
 * position the view model holds, and a STOPPED state re-arms that seek. onDestroy stores the
 * current position in the view model and pauses the bridge.
 */
package es.melrevex.group.presentationlayer.feature.video.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.PlayerView
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerStatusListener
import es.melrevex.group.presentationlayer.feature.video.viewmodel.VideoPlayViewModel
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.getAudioType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class VideoPlayActivity : AppCompatActivity(), CoroutineScope, ViewPlayerStatusListener{

    private val job: Job = Job()

    /**
     * True once the saved position has been applied for the current run. It prevents a seek on
     * every later PLAYING state until STOPPED resets it.
     */
    private var rotationHandled = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val videoView by lazy {
        findViewById<PlayerView>(R.id.player_video_full__pv__view)
    }

    private val playerBridge by inject<PlayerDomainBridge>(
        named("playerDomainBridge")
    )

    private val videoViewModel by viewModel <VideoPlayViewModel> (
        named("liveVideoViewmodel")
    )

    override var playerViewController = PlayerViewController(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_video_full)
        videoViewModel.playMediaLive.observe(this, { vo ->
            vo?.let {
                // Picks one entry from the media list. A null result passes a null file to the
                // bridge.
                val bestMedia = MediaUtils.Presset.getBestMedia(vo.media)
                playerBridge.playVideo(
                    bestMedia?.file,
                    vo.type?.getAudioType() ?: AudioType.Video,
                    videoView,
                    this@VideoPlayActivity
                )
                if (playerBridge.audioRingingType == AudioType.Video) {
                    playerBridge.showMediaInfo(vo.voToBoMediaX())
                }
                // For these two type values the on-screen playback controls are turned off.
                if (vo.type in listOf("video-streaming", "v")) {
                    videoView.useController = false
                }
                playerBridge.showMediaInfo(vo.voToBoMediaX())
                // Playback starts from the beginning each time new media arrives.
                playerBridge.seekTo(0L)
            } ?: run {
                // Null media means nothing has been published yet, so the intent extra is used as
                // the source. An intent without a "media" key leaves the view model untouched.
                intent.extras?.let {
                    if (it.containsKey("media")) {
                        val media = it.getParcelable<MediaXVo>("media")
                        videoViewModel.media = media
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The position is read before pausing. If the view has no player, 0 is stored.
        videoViewModel.position = videoView.player?.currentPosition ?: 0L
        playerBridge.pause()
    }

    override fun setPlayerStatusView(status: PlayerViewStateEnum) {
        when (status) {
            PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                // Only the first PLAYING state seeks; a null saved position seeks to the start.
                if (!rotationHandled){
                    rotationHandled = true
                    playerBridge.seekTo(videoViewModel.playPositionLive.value?: 0L)
                }
            }

            PlayerViewStateEnum.PLAYER_VIEW_STATE_STOPPED -> {
                // Re-arms the one-time seek for the next playback.
                rotationHandled = false
            }
            else -> {
            }
        }
    }
}
