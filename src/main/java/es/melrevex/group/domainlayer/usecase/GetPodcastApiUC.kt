/*
 * Loads a podcast for a String parameter via RockFmRepository.getPodcast and returns an Either of
 * FailureBo or ProgramDetailsBo, the same result type used for program details.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetPodcastApiUC : UseCase<ProgramDetailsBo, String>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, ProgramDetailsBo> = repository.getPodcast(params)
}
