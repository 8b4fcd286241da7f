/*
 * Passes one string straight to the repository's complete-hours lookup and returns the resulting
 * Either unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCompleteHoursApiUC : UseCase<CompleteHoursBo, String>(), KoinComponent {
    /**
     * Koin injects this lazily on the first run call, so the Koin context must exist by then.
     */
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: String): Either<FailureBo, CompleteHoursBo> {
        return repository.getCompleteHours(params)
    }
}
