/*
 * Mirrors domain player states for the view, with each constant holding one PlayerStateEnum that
 * getByValue matches on.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.domainlayer.domain.PlayerStateEnum

enum class PlayerViewStateEnum(private val domainState: PlayerStateEnum) {
    PLAYER_VIEW_STATE_LOADING(PlayerStateEnum.PLAYER_STATE_LOADING),
    PLAYER_VIEW_STATE_PLAYING(PlayerStateEnum.PLAYER_STATE_PLAYING),
    PLAYER_VIEW_STATE_ERROR(PlayerStateEnum.PLAYER_STATE_ERROR),
    PLAYER_VIEW_STATE_PAUSED(PlayerStateEnum.PLAYER_STATE_PAUSED),
    PLAYER_VIEW_STATE_STOPPED(PlayerStateEnum.PLAYER_STATE_STOPPED);

    companion object {
        fun getByValue(value: PlayerStateEnum): PlayerViewStateEnum? {
            // Scans constants in declaration order and returns null if no constant wraps the given
            // domain state.
            return values().firstOrNull { it.domainState == value }
        }
    }
}
