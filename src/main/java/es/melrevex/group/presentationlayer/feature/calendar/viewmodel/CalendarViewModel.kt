/*
 * Holds the calendar screen's state and turns domain results into it. requestCalendar asks the
 * domain bridge for the calendar and posts Loading. The bridge's callback routes the result into
 * an error render state or a calendar render state. The LiveData holder is only created when
 * calendarState is first read.
 */
package es.melrevex.group.presentationlayer.feature.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CalendarBo
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoCalendar
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.calendar.view.state.CalendarState

class CalendarViewModel : BaseMvvmViewModel<CalendarDomainLayerBridge, CalendarState>() {

    override fun getDomainLayerBridgeId() = "calendarDomainLayerBridge"

    private val calendarBridge by lazy { domainLayerBridge as CalendarDomainLayerBridge }

    private lateinit var state: MutableLiveData<ScreenState<CalendarState>>

    val calendarState: LiveData<ScreenState<CalendarState>>
        get() {
            // Lazy creation means the observer and every later write share one instance.
            if (!::state.isInitialized)
                state = MutableLiveData()

            return state
        }

    internal fun requestCalendar(){
        calendarBridge.requestCalendar(this){
            // either sends a FailureBo to handleFailure and a CalendarBo to handleCalendar, and
            // each converts the value to a presentation object before posting it.
            it.either(::handleFailure, ::handleCalendar)
        }

        state.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(CalendarState.ShowError(failureBo.boToVoFailure()))
    }

    private fun handleCalendar(calendar: CalendarBo?) {
        // A null calendar posts nothing, so whatever state was last posted stays on screen.
        calendar?.let {
            state.value = ScreenState.Render(CalendarState.ShowCalendar(calendar = boToVoCalendar(it)))
        }
    }

}
