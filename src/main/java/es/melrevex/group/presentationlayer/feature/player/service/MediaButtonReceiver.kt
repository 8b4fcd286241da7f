/*
 * Turns media button broadcasts into playback commands. onReceive reads the KeyEvent from the
 * intent's EXTRA_KEY_EVENT and, for key-down events only, calls the matching transport control on
 * a MediaSessionCompat that Koin supplies on first use.
 */
package es.melrevex.group.presentationlayer.feature.player.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 *
 * Receives media button events and forwards them to the transport controls
 * of the injected media session
 *
 *
 */
class MediaButtonReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * The session is resolved lazily, so broadcasts that match no handled key never fetch it.
     */
    val mMediaSession: MediaSessionCompat by lazy { get<MediaSessionCompat>() }

    override fun onReceive(context: Context, intent: Intent) {
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        Log.d("MediaButtonReceiver", "onReceive $event")
        // Only ACTION_DOWN is handled, so a press-and-release pair gives one command, and a
        // missing extra yields null and is ignored.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    mMediaSession.controller.transportControls.fastForward()
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    mMediaSession.controller.transportControls.rewind()
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    mMediaSession.controller.transportControls.pause()
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    mMediaSession.controller.transportControls.play()
                }
                else -> {
                }
            }
        }
    }

}
