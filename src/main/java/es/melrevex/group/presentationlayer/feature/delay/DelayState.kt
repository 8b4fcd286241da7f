/*
 * States the delay screen can show: option list, a timer with remaining seconds, or the end.
 */
package es.melrevex.group.presentationlayer.feature.delay

import es.melrevex.group.presentationlayer.base.BaseState

/**
 * Delay state.
 */
sealed class DelayState: BaseState(){

    object ShowDelayList: DelayState()

    data class ShowDelayTimer(val delayTime: Int): DelayState()

    object ShowEndDelay: DelayState()
}
