/*
 * Defines the player's states and converts between them and three sets of integer codes: its own
 * codes, ExoPlayer states and media session playback states. Each lookup from a code returns
 * STOPPED for any code it does not name, so unknown input never throws. COMPLETED and STOPPED both
 * map to STATE_STOPPED, so a round trip through media session codes turns COMPLETED into STOPPED.
 */
package es.melrevex.group.player

import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_READY

/**
 * Identifies the states of the player
 */
enum class SdosPlayerStatusEnum {
    SDOS_PLAYER_STATUS_STOPPED,
    SDOS_PLAYER_STATUS_LOADING,
    SDOS_PLAYER_STATUS_PLAYING,
    SDOS_PLAYER_STATUS_PAUSED,
    SDOS_PLAYER_STATUS_COMPLETED,
    SDOS_PLAYER_STATUS_WAITING_FOR_CONNECTION,
    SDOS_PLAYER_STATUS_FAILED,
    ;

    companion object {
        /**
         * Only 201, 202, 203 and 206 give a status of their own; every other value, such as 204,
         * gives STOPPED.
         */
        fun getStatusByCode(code: Int): SdosPlayerStatusEnum {
            return when (code) {
                201 -> SDOS_PLAYER_STATUS_LOADING
                202 -> SDOS_PLAYER_STATUS_FAILED
                203 -> SDOS_PLAYER_STATUS_PLAYING
                206 -> SDOS_PLAYER_STATUS_PAUSED
                else -> SDOS_PLAYER_STATUS_STOPPED
            }
        }

        /**
         * Only the state code is read, so STATE_READY gives PLAYING whether or not playback is
         * requested, and STATE_IDLE gives STOPPED.
         */
        fun getStatusByCodeExoPlayer(code: Int): SdosPlayerStatusEnum {
            return when (code) {
                STATE_BUFFERING -> SDOS_PLAYER_STATUS_LOADING
                STATE_READY -> SDOS_PLAYER_STATUS_PLAYING
                STATE_ENDED -> SDOS_PLAYER_STATUS_COMPLETED
                else -> SDOS_PLAYER_STATUS_STOPPED
            }
        }

        fun getStatusByCodeMediaSessionPlaybackState(code: Int): SdosPlayerStatusEnum {
            return when (code) {
                PlaybackStateCompat.STATE_PLAYING -> SDOS_PLAYER_STATUS_PLAYING
                PlaybackStateCompat.STATE_PAUSED -> SDOS_PLAYER_STATUS_PAUSED
                // Reading REWINDING as waiting for connection matches the reverse mapping, so this
                // status survives a round trip.
                PlaybackStateCompat.STATE_REWINDING -> SDOS_PLAYER_STATUS_WAITING_FOR_CONNECTION
                PlaybackStateCompat.STATE_CONNECTING -> SDOS_PLAYER_STATUS_LOADING
                PlaybackStateCompat.STATE_ERROR -> SDOS_PLAYER_STATUS_FAILED
                else -> SDOS_PLAYER_STATUS_STOPPED
            }
        }

        /**
         * The when has no else branch, so adding a status stops this from compiling until the new
         * status is mapped.
         */
        fun getCodeMediaSessionPlaybackStateByPlayerStatus(statusEnum: SdosPlayerStatusEnum): Int {
            return when (statusEnum) {
                SDOS_PLAYER_STATUS_LOADING -> PlaybackStateCompat.STATE_CONNECTING
                SDOS_PLAYER_STATUS_FAILED -> PlaybackStateCompat.STATE_ERROR
                SDOS_PLAYER_STATUS_WAITING_FOR_CONNECTION -> PlaybackStateCompat.STATE_REWINDING
                SDOS_PLAYER_STATUS_PLAYING -> PlaybackStateCompat.STATE_PLAYING
                SDOS_PLAYER_STATUS_PAUSED -> PlaybackStateCompat.STATE_PAUSED
                SDOS_PLAYER_STATUS_COMPLETED -> PlaybackStateCompat.STATE_STOPPED
                SDOS_PLAYER_STATUS_STOPPED -> PlaybackStateCompat.STATE_STOPPED
            }
        }
    }
}
