/*
 * Drives SdosPlayerImpl with the HLS stream of the shared StandIn server and records, through the
 * Cases listener, the order of the states it reports. Each test instance gets its own player and a
 * main-dispatcher scope; tearDown releases the player and cancels the scope. Each step calls the
 * player, then StandIn.waitUntil runs the main looper until getState or delayingAudio changes, and
 * then the last recorded case is checked.
 */
package es.melrevex.group.player

import android.app.Application
import android.media.AudioManager
import android.os.SystemClock
import es.melrevex.group.domainlayer.StandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/**
 * The player opens the stand-in's live stream (HLS) in ExoPlayer and tells its listener each state
 * the ExoPlayer reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdosPlayerImplTest {

    /** The cases the player reports, in order. */
    private class Cases : SdosPlayerListener {
        /**
         * Case names in the order they arrive; the progress, duration and retry callbacks add
         * nothing, so last() always names the latest state change.
         */
        val seen = mutableListOf<String>()
        override fun updateProgressTime(time: Long) {}
        override fun onPlayingCase() { seen += "playing" }
        override fun onPauseCase() { seen += "paused" }
        override fun onCompletedCase() { seen += "completed" }
        override fun onStoppedCase() { seen += "stopped" }
        override fun setDuration(time: Long) {}
        override fun onLoadingCase() { seen += "loading" }
        /**
         * Errors are kept with their text, so the final check can find any of them by the "error"
         * prefix.
         */
        override fun onErrorCase(error: Throwable) { seen += "error: $error" }
        override fun onWaitingConexion() { seen += "waiting" }
        override fun onRetry() {}
    }

    /**
     * Dispatchers.Main runs on the main looper, which only moves on when waitUntil idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val cases = Cases()
    /**
     * The player takes a WeakReference to the application context and this listener.
     */
    private val player = SdosPlayerImpl(WeakReference(RuntimeEnvironment.getApplication()), cases)

    @After
    fun tearDown() {
        player.release()
        scope.cancel()
    }

    @Test
    fun playsTheLiveStreamThenPausesAndStops() {
        // A null delay starts the stream at once; the delay test passes 2_000 here instead.
        player.playAudio(true, StandIn.url("/directo/radio.m3u8"), AudioType.Streaming, null, scope)
        StandIn.waitUntil { player.getState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING }
        assertTrue(player.isPlayerActive())
        assertEquals("playing", cases.seen.last())

        // Called while playing, playPause leads to PAUSED, and "paused" must be the last case
        // seen.
        player.playPause()
        StandIn.waitUntil { player.getState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PAUSED }
        assertEquals("paused", cases.seen.last())

        // stop is checked with no wait: the state and the "stopped" case must already be set when
        // it returns.
        player.stop()
        assertEquals(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED, player.getState())
        assertEquals("stopped", cases.seen.last())
        assertFalse(cases.seen.any { it.startsWith("error") })
    }

    @Test
    fun aDelayHoldsTheStreamBackThenPlaysOn() {
        player.playAudio(true, StandIn.url("/directo/radio.m3u8"), AudioType.Streaming, 2_000L, scope)
        // Waits until the hold has begun, then takes the clock as the start of the hold.
        StandIn.waitUntil { player.delayingAudio }
        val heldAt = SystemClock.uptimeMillis()
        assertEquals(2_000L, player.getDelay())
        assertEquals("loading", cases.seen.last())

        // Example: each turn of the wait moves the looper clock on by 20 ms, so a 2_000 ms hold
        // can end one turn early, which is why the check below accepts 1_980 ms or more.
        StandIn.waitUntil { !player.delayingAudio && "playing" in cases.seen }
        // Held for the delay, give or take the 20 ms a turn of the wait moves the clock.
        assertTrue(SystemClock.uptimeMillis() - heldAt >= 2_000L - 20)
        // While held back the player shows loading, never a pause.
        assertFalse("paused" in cases.seen)
    }

    @Test
    fun playsOnWhenTheFocusComesBackAfterADuckThenALoss() {
        player.playAudio(true, StandIn.url("/directo/radio.m3u8"), AudioType.Streaming, null, scope)
        StandIn.waitUntil { player.getState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING }
        // AudioFocus wraps the player; the test calls onAudioFocusChange itself in place of the
        // AudioManager.
        val focus = AudioFocus(RuntimeEnvironment.getApplication(), player)

        // Another app first ducks the stream, then takes the focus for a while: the stream pauses.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        // The duck comes first; the transient loss that follows must still pause the stream, and
        // the later gain must resume it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        StandIn.waitUntil { player.getState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PAUSED }

        // The focus comes back: the stream plays on.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        StandIn.waitUntil { player.getState() == SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING }
    }
}
