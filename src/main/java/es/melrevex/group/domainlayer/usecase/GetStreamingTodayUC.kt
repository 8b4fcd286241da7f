/*
 * Fetches today's streaming items as a list and returns the repository's success or failure result
 * unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetStreamingTodayUC : UseCase<List<StreamingItemBo>, UseCase.None>(), KoinComponent {
    /**
     * Koin resolves this lazily on first access inside run, so a missing binding shows up there.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: UseCase.None): Either<FailureBo, List<StreamingItemBo>> =
        repository.getStreamingToday()

}
