package es.melrevex.group.player

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Pauses playback, waits for the configured delay and resumes it,
 * without being affected by cancellation.
 */
internal suspend fun SdosPlayerImpl.delayAudioAfterPause() {
    // NonCancellable lets the pause, wait and resume finish together, so a cancelled scope cannot
    // leave playback paused with delayingAudio stuck true.
    withContext(NonCancellable) {
        delayingAudio = true
        internalPause()
        sdosPlayerListener.onLoadingCase()
        // The wait length is read from delayMillis at this point, so a later change to it does not
        // affect a wait already running.
        delay(delayMillis)
        internalPlayDelay()
        delayingAudio = false
    }
}
