/*
 * Keeps a media notification in step with the player. The player view controller calls
 * setMediaData, setProgram and setPlayerStatusView, which store the current media, program and
 * status. They then either rebuild the notification at once or first load artwork through Glide,
 * whose AudioTarget stores the bitmap and rebuilds it. Subclasses supply the player bridge,
 * notification id, media session, notification builder, job and placeholder. onCreate must run
 * before any of these calls because it sets the notification builder and default logo and wires
 * the controller. onDestroy cancels the job, pauses playback and removes the notification.
 */
package es.melrevex.group.presentationlayer.feature.player.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleService

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.boToVoStationItemList
import es.melrevex.group.presentationlayer.domain.liveItemToLiveVo
import es.melrevex.group.presentationlayer.domain.stationToLiveItem
import es.melrevex.group.presentationlayer.domain.voLiveToProgram
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.notification.BaseNotificationPlayer
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.toBitmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

abstract class BaseMusicService : LifecycleService(),
    ViewPlayerListener,
    CoroutineScope {

    abstract val playerManager: PlayerDomainBridge
    abstract val notificationId: Int
    abstract val mediaSession: MediaSessionCompat
    abstract fun getNotificationPlayer(): BaseNotificationPlayer
    abstract val mediaControllerCallback: PlayerViewController
    abstract val job: Job
    abstract val placeHolderForSong: Int

    /**
     * Supplies the selected station compared against the bridge URL in setProgram, and has its
     * URLs reset in onDestroy.
     */
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

    private var mediaInfo: MediaInfoVo? = null
    private var program: ProgramVo? = null
    /**
     * Starts as paused, so an update before the first status call posts a plain notification
     * instead of calling startForeground.
     */
    private var status: PlayerViewStateEnum = PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED
    private lateinit var notificationPlayer: BaseNotificationPlayer
    protected val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    /**
     * Set to the player logo in onCreate, then replaced by whatever AudioTarget receives. It can
     * become null when Glide hands back no drawable.
     */
    private var bitmapImage: Bitmap? = null

    /**
     * Both overrides forward to the ViewPlayerListener default implementation.
     */
    override fun startService(context: Context) {
        super<ViewPlayerListener>.startService(context)
    }

    override fun stopService(context: Context) {
        super<ViewPlayerListener>.stopService(context)
    }

    override fun onCreate() {
        super.onCreate()
        notificationPlayer = getNotificationPlayer()
        bitmapImage = AppCompatResources.getDrawable(this, R.drawable.ic_logo_player)?.toBitmap()
        initMediaSession()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Asks the system to restart the service and redeliver the last intent if it is killed.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        Log.d("BaseMusicService", "onDestroy")
        // Teardown order: reset station URLs, drop the artwork, cancel the job behind
        // coroutineContext, pause playback, then leave the foreground state and remove the
        // notification.
        super.onDestroy()
        currentLiveManager.resetUrls()
        bitmapImage = null
        job.cancel()
        playerManager.pause()
        stopForeground(true)
    }

    private fun initMediaSession() {
        playerViewController = mediaControllerCallback
    }

    override fun setVideoData(liveVo: LiveVo?) {
        // Not needed here
    }

    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
        Log.d("BaseMusicService", "Author: ${mediaInfoVo?.author}")
        mediaInfo = mediaInfoVo
        createBitmapAndUpdateNotification()
    }

    /**
     * If the selected station's first Android stream URL differs from the bridge URL, the program
     * comes from live and the media artwork is loaded. If the URLs match, the program is rebuilt
     * from the selected station and the fixed news image is used. When both URLs are null they
     * count as equal, so with no selected station nothing is refreshed.
     */
    override fun setProgram(live: LiveVo?) {
        program = live?.voLiveToProgram()
        val currentDomainUrl = currentLiveManager.selectedStation?.streamings?.firstOrNull()?.urlAndroid
        val bridgeUrl = playerBridge.currentUrl
        if (currentDomainUrl != bridgeUrl) {
            createBitmapAndUpdateNotification()
        } else {
            currentLiveManager.selectedStation?.let {
                val vo = listOf(it).boToVoStationItemList()?.firstOrNull()
                if (vo != null) {
                    // Chains the station through the item and LiveVo conversions, so the program
                    // reflects the station rather than the passed live.
                    program = listOf(vo.stationToLiveItem()).liveItemToLiveVo().first().voLiveToProgram()
                    createBitmapNotificationStation()
                }
            }
        }
    }

    override fun setPlayerStatusView(status: PlayerViewStateEnum) {
        this.status = status
        updateNotification()
    }

    /**
     * Paused and stopped both use stopForeground(false), which keeps the notification shown but no
     * longer ties it to a foreground service, and then repost it. Every other state calls
     * startForeground. Both branches use notificationId, so each update replaces the same
     * notification.
     */
    private fun updateNotification() {
        Log.d("BaseMusicService", "AudioType: ${playerManager.audioRingingType}")
        status?.let {
            if (listOf(
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED,
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_STOPPED
                ).contains(it)
            ) {
                stopForeground(false)
                val notificationManager =
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                notificationManager.notify(
                    notificationId,
                    notificationPlayer.buildNotification(
                        program,
                        mediaInfo,
                        it,
                        mediaSession,
                        bitmapImage
                    ).build()
                )
            } else {
                startForeground(
                    notificationId, notificationPlayer.buildNotification(
                        program,
                        mediaInfo,
                        it,
                        mediaSession,
                        bitmapImage
                    ).build()
                )
            }
        }
    }

    private fun createBitmapAndUpdateNotification() {
        // Uses only the first media entry, if any, and the image falls back to the program image
        // when none is found.
        val resource = mediaInfo?.media?.firstOrNull()
        // Picks from the first entry's media list only. If nothing is chosen, img is null and the
        // program image is used instead.
        val img = MediaUtils.Presset.getBestMedia(resource?.media)
        // Center-crops, then rounds corners by 8 pixels. The song placeholder is shown while
        // loading and is passed to onLoadFailed as the error drawable.
        val options = RequestOptions().transforms(
            CenterCrop(),
            RoundedCorners(8)
        ).placeholder(placeHolderForSong).error(placeHolderForSong)
        val image = img?.image ?: program?.image
        Glide.with(this)
            .asBitmap()
            .load(image)
            .apply(options)
            .into(AudioTarget())
    }

    /**
     * Loads a fixed drawable without the crop, rounding or placeholder options used for media
     * artwork.
     */
    private fun createBitmapNotificationStation() {
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.ic_place_holder_news)
            .into(AudioTarget())
    }

    /**
     * A new target is made for each request. Whether the load succeeds, fails or is cleared, the
     * target stores a bitmap and rebuilds the notification.
     */
    private inner class AudioTarget : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bitmapImage = resource
            updateNotification()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            bitmapImage = errorDrawable?.toBitmap()
            updateNotification()
        }

        /**
         * Glide calls this when the request is cleared. A null placeholder leaves bitmapImage null
         * for the rebuild.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            bitmapImage = placeholder?.toBitmap()
            updateNotification()
        }
    }

    /**
     * Duration and progress are ignored, so the notification never reflects playback position.
     */
    override fun setDuration(duration: DurationVo) {}

    override fun didUpdateProgressToTime(progressTime: ProgressTimeVo) {}
}
