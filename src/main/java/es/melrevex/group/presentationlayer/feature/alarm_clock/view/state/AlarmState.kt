/*
 * Screen states for the alarm view, where the single ShowAlarm state carries the alarm to display.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.domain.AlarmVo

sealed class AlarmState : BaseState() {
    class ShowAlarm(val alarm: AlarmVo) : AlarmState()
}
