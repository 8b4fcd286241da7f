/*
 * The concrete music service, which reuses the base class's injected player bridge, notification
 * id 3 and a media session resolved from Koin. After the base setup, onCreate attaches a session
 * callback so transport commands reach the player bridge. Coroutines run on the main dispatcher
 * under a job that the base class cancels in onDestroy.
 */
package es.melrevex.group.presentationlayer.feature.player.service

import android.support.v4.media.session.MediaSessionCompat

import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.notification.CopeMediaSessionCallback
import es.melrevex.group.presentationlayer.feature.player.notification.NotificationPlayer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.android.ext.android.get
import org.koin.core.KoinComponent

class CopeMusicService : BaseMusicService(),
    KoinComponent {

    override val playerManager: PlayerDomainBridge
        get() = playerBridge
    override val notificationId: Int
        get() = 3

    private var notificationPlayer: NotificationPlayer? = null
    /**
     * Resolved from Koin on every access rather than being stored.
     */
    override val mediaSession: MediaSessionCompat
        get() = get()

    override fun onCreate() {
        super.onCreate()
        mediaSession.setCallback(CopeMediaSessionCallback(playerBridge, this))
    }

    /**
     * The getter builds a new controller each time it is read.
     */
    override val mediaControllerCallback: PlayerViewController
        get() = PlayerViewController(this, this)
    override val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Returns the stored player if one is set, otherwise a new NotificationPlayer. The base class
     * calls this once, in onCreate.
     */
    override fun getNotificationPlayer(): NotificationPlayer {
        return notificationPlayer ?: NotificationPlayer(this)
    }

    /**
     * Initialised at construction from the getter, then replaced by another new controller when
     * the base onCreate runs initMediaSession.
     */
    override var playerViewController: PlayerViewController = mediaControllerCallback

    override val placeHolderForSong: Int
        get() = R.drawable.ic_notification_player
}
