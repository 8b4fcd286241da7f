/*
 * Names five player states: loading, playing, paused, stopped and error.
 */
package es.melrevex.group.domainlayer.domain

enum class PlayerStateEnum {
    PLAYER_STATE_LOADING,
    PLAYER_STATE_PLAYING,
    PLAYER_STATE_PAUSED,
    PLAYER_STATE_STOPPED,
    PLAYER_STATE_ERROR
}
