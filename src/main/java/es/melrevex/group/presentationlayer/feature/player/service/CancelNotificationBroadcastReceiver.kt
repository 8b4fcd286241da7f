/*
 * On a broadcast, stops CopeMusicService, sends stop through the media session's transport
 * controls, and then marks the session inactive. The session is resolved from Koin lazily, on the
 * first broadcast.
 */
package es.melrevex.group.presentationlayer.feature.player.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

import org.koin.core.KoinComponent
import org.koin.core.get

class CancelNotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val mediaSession: MediaSessionCompat by lazy { get<MediaSessionCompat>() }

    override fun onReceive(context: Context, intent: Intent?) {
        context.stopService(Intent(context, CopeMusicService::class.java))
        mediaSession.controller.transportControls.stop()
        mediaSession.isActive = false
    }
}
