/*
 * Sends an AlarmBo to the repository and returns the AlarmBo it gives back, or a FailureBo,
 * without change.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class PostAlarmUC : UseCase<AlarmBo, AlarmBo>(), KoinComponent {
    /**
     * Resolved lazily by Koin on first access inside run.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: AlarmBo): Either<FailureBo, AlarmBo> = repository.postAlarm(params)

}
