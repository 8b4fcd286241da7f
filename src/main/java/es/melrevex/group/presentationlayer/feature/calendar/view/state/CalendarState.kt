/*
 * Defines the two outcomes the calendar screen can render: a calendar, which may be null, or a
 * failure to show.
 */
package es.melrevex.group.presentationlayer.feature.calendar.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.CalendarVo

sealed class CalendarState: BaseState() {
    class ShowCalendar(val calendar: CalendarVo?): CalendarState()
    class ShowError(val failure: FailureVo): CalendarState()
}
