/*
 * Serves calendar requests by delegating to a use case obtained from Koin and passing the caller's
 * scope and callback unchanged.
 */
package es.melrevex.group.domainlayer.feature.calendar

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CalendarBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class CalendarDomainLayerBridgeImpl : CalendarDomainLayerBridge {

    /**
     * Koin resolves this lazily under "calendarUC" the first time requestCalendar runs.
     */
    private val calendar: UseCase<CalendarBo, UseCase.None> by inject(named("calendarUC"))

    override fun requestCalendar(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, CalendarBo>) -> Unit
    ) {
        // Passes UseCase.None to match the declared parameter type, because the calendar needs no
        // input.
        calendar.invoke(scope, UseCase.None, onResult)
    }
}
