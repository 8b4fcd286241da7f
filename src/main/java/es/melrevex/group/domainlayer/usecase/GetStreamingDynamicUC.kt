/*
 * Fetches the dynamic streaming data as a StreamingTodayBo and returns the repository's success or
 * failure result unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StreamingTodayBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetStreamingDynamicUC : UseCase<StreamingTodayBo, UseCase.None>(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, inside run, rather than when the use case is
     * constructed.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: UseCase.None): Either<FailureBo, StreamingTodayBo> =
        repository.getStreamingDynamic()

}
