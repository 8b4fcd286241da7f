/*
 * Fetches the alarm data: run takes no input and delegates to RockFmRepository.getAlarm, handing
 * back its failure-or-AlarmBo Either unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetAlarmUC: UseCase<AlarmBo, UseCase.None>(), KoinComponent {
    /**
     * The root scope is read when the object is constructed, so Koin must already be started
     * before this use case is created.
     */
    private val rootScope: Scope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: None): Either<FailureBo, AlarmBo> =
        repository.getAlarm()
}
