package es.melrevex.group.player

/**
 * Callbacks raised by the player manager for status changes and for the end of ads.
 */
interface PlayerManagerListener {

    enum class SDOSPlayerCuePointEventEnum {
        SDOS_PLAYER_CUEPOINT_TYPE_UNKNOWN,
        SDOS_PLAYER_CUEPOINT_TYPE_TRACK,
        SDOS_PLAYER_CUEPOINT_TYPE_AD,
    }

    /**
     * The status of the player has changed
     * @param status New player status
     * @see SdosPlayerStatusEnum
     */
    fun playbackStatusDidChange(status: SdosPlayerStatusEnum, error: Throwable = Exception())

    fun onAdsCompleted()
}
