/*
 * Requests and releases audio focus for music playback and turns focus changes into callbacks to a
 * listener. On Android O and later the request is built as an AudioFocusRequest and kept, so
 * dropAudioFocus abandons that same request; older versions register this object directly. A
 * can-duck loss halves the music stream volume without notifying the listener, and the next gain
 * restores it. The ducked, lostWhileDucked and lossTransient fields carry state between callbacks.
 */
package es.melrevex.group.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocus(
        context: Context,
        private val callback: AudioFocusChangeListener
) : AudioManager.OnAudioFocusChangeListener {
    /**
     * Tracks whether volume was lowered, so the next GAIN restores volume; focus gain is then
     * reported only if a loss followed the duck.
     */
    private var ducked: Boolean = false
    /**
     * Set when a full or transient loss arrives while ducked; on the next gain it makes focusGain
     * fire after the volume is restored.
     */
    private var lostWhileDucked: Boolean = false
    /**
     * Volume saved by lowerVolume and written back by riseVolume, e.g. 10 is lowered to 5 and
     * later restored to 10.
     */
    private var streamVolume: Int = 0
    private val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var mFocusRequest: AudioFocusRequest? = null
    /**
     * Kind of the latest loss, passed to focusGain so the listener knows what it is recovering
     * from; it is true until a loss arrives.
     */
    private var lossTransient = true

    fun requestAudioFocus(): Boolean
    = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .setAudioAttributes(
                        AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                )
                .setWillPauseWhenDucked(false)
                .setAcceptsDelayedFocusGain(true)
                .build()
        // Only GRANTED counts as true, so a delayed grant returns false even though focus may
        // still arrive later through onAudioFocusChange.
        audioManager.requestAudioFocus(mFocusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    } else {
        AudioManager.AUDIOFOCUS_GAIN == audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    fun dropAudioFocus(){
        // With no stored request, for example when dropAudioFocus runs before requestAudioFocus,
        // the listener-based abandon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mFocusRequest != null){
            audioManager.abandonAudioFocusRequest(mFocusRequest!!)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    private fun lowerVolume() {
        ducked = true
        streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Integer truncation halves downward: a volume of 7 becomes 3.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (streamVolume * 0.5).toInt(), 0)
    }
    private fun riseVolume() {
        ducked = false
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                focusLoss(isTransient = true)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                lowerVolume()
            AudioManager.AUDIOFOCUS_LOSS ->
                focusLoss(isTransient = false)
            // Duck then gain only restores volume with no callback; duck, loss, then gain restores
            // volume and then calls focusGain; a gain with no duck calls focusGain directly.
            AudioManager.AUDIOFOCUS_GAIN -> {
                val wasLost = lostWhileDucked
                lostWhileDucked = false
                if (ducked)
                    riseVolume()
                else
                    focusGain()
                if (wasLost)
                    focusGain()
            }
        }
    }

    private fun focusLoss(isTransient: Boolean) {
        lossTransient = isTransient
        if (ducked)
            lostWhileDucked = true
        callback.focusLoss(lossTransient)
    }

    private fun focusGain() {
        callback.focusGain(lossTransient)
    }

    interface AudioFocusChangeListener {
        fun focusGain(fromTransient: Boolean)
        fun focusLoss(isTransient: Boolean)
    }
}
