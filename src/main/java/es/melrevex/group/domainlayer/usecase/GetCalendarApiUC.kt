/*
 * Fetches calendar data: run takes the None marker, calls RockFmRepository.getCalendar, and
 * returns that failure-or-CalendarBo Either as it comes.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CalendarBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetCalendarApiUC: UseCase<CalendarBo, UseCase.None>(), KoinComponent {
    private val rootScope: Scope = getKoin().rootScope
    /**
     * The repository is fetched from Koin's root scope only when run first uses it. It is then
     * cached, so a missing binding shows up on that first call.
     */
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: None): Either<FailureBo, CalendarBo> =
        repository.getCalendar()
}
