/*
 * Defines how callers request calendar data without any input, with the outcome arriving in the
 * callback as an Either of failure or calendar.
 */
package es.melrevex.group.domainlayer.feature.calendar

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CalendarBo

import kotlinx.coroutines.CoroutineScope

interface CalendarDomainLayerBridge : BaseDomainLayerBridge {

    fun requestCalendar(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, CalendarBo>) -> Unit = { }
    )
}
