/*
 * Declares the action types for the timer list, with a None case.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.adapter.action

import es.sdos.component.recyclercomponent.ActionView

sealed class TimerActionView : ActionView() {
    object None : ActionView()
}
