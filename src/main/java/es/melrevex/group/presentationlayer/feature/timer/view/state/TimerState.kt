/*
 * A BaseState for the timer whose one case carries a countdown time as a Long.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.state

import es.melrevex.group.presentationlayer.base.BaseState

sealed class TimerState() : BaseState() {
    class ShowCountdownTimer(val time: Long) : TimerState()
}
