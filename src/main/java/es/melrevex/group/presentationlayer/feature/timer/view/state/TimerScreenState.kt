/*
 * Screen-level timer states: ShowTimer carries nothing, while ShowCountdown wraps a BaseState.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.state

import es.melrevex.group.presentationlayer.base.BaseState

sealed class TimerScreenState<out T : BaseState>() {
    class ShowCountdown<out T : BaseState>(val screenState: T) : TimerScreenState<T>()
    /**
     * Because T is covariant, this Nothing-typed object fits any TimerScreenState<T>.
     */
    object ShowTimer : TimerScreenState<Nothing>()
}
