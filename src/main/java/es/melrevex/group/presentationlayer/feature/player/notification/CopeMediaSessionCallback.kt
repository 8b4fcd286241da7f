/*
 * Maps media-session transport callbacks onto PlayerDomainBridge calls: seek, play through the
 * given coroutine scope, pause, rewind and forward by FORWARD_REWIND_MILLIS, and stop, which only
 * pauses. Each override calls super before delegating.
 */
package es.melrevex.group.presentationlayer.feature.player.notification

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

import es.melrevex.group.domainlayer.base.FORWARD_REWIND_MILLIS
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge

import kotlinx.coroutines.CoroutineScope

class CopeMediaSessionCallback(
    private val playerBridge: PlayerDomainBridge,
    private val scope: CoroutineScope): MediaSessionCompat.Callback() {

    override fun onSeekTo(pos: Long) {
        super.onSeekTo(pos)
        playerBridge.seekTo(pos)
    }

    override fun onPlay() {
        super.onPlay()
        // Play passes null as the first argument together with the scope the callback was created
        // with.
        playerBridge.playAudioFromControl(null, scope)
    }

    override fun onPause() {
        super.onPause()
        // Pause calls the bridge's playPause, whereas onStop below calls pause.
        playerBridge.playPause()
    }

    override fun onRewind() {
        super.onRewind()
        playerBridge.rewind(FORWARD_REWIND_MILLIS)
    }

    override fun onFastForward() {
        super.onFastForward()
        playerBridge.forward(FORWARD_REWIND_MILLIS)
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        super.onCustomAction(action, extras)
    }

    override fun onStop() {
        super.onStop()
        playerBridge.pause()
    }

    /**
     * The default implementation turns media key events into calls to the overrides above, such as
     * onPlay and onPause.
     */
    override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
        return super.onMediaButtonEvent(mediaButtonIntent)
    }
}
