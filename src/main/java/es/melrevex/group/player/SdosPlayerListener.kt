/*
 * Callbacks through which a player reports progress, duration, playback state changes, errors,
 * connection waits and retries.
 */
package es.melrevex.group.player

interface SdosPlayerListener {
    fun updateProgressTime(time: Long)
    fun onPlayingCase()
    fun onPauseCase()
    fun onCompletedCase()
    fun onStoppedCase()
    fun setDuration(time: Long)
    fun onLoadingCase()
    fun onErrorCase(error: Throwable)
    fun onWaitingConexion()
    fun onRetry()
}
