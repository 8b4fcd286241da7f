/*
 * Defines the actions that programming-day rows hand back to their owner. The callback built in
 * ProgrammingDayFragment.createAdapter acts on play, alarm and alarm-off, and does nothing for the
 * click, log and None cases.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter.action

import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.sdos.component.recyclercomponent.ActionView

/*
* Sealed class used as action of ViewHolders
* Each configuration view object can have different action
*/
sealed class ProgrammingDayActionView : ActionView() {
    /**
     * Every program-carrying action allows a null ProgramVo; a null program reaches the play
     * handler as a null type and matches none of its branches.
     */
    data class ProgrammingClickAction(val programVo: ProgramVo?) : ProgrammingDayActionView()
    data class ProgrammingPlayAction(val programVo: ProgramVo?) : ProgrammingDayActionView()
    data class ProgrammingAlarmAction(val programVo: ProgramVo?) : ProgrammingDayActionView()
    data class ProgrammingAlarmOffAction(val programVo: ProgramVo?) : ProgrammingDayActionView()
    object ShowLogActionProgramming : ProgrammingDayActionView()
    object None : ProgrammingDayActionView()
}
