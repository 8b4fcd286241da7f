/*
 * Fetches program details for a String parameter by forwarding it to
 * RockFmRepository.getProgramDetails and returning its Either of FailureBo or ProgramDetailsBo
 * without change.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProgramDetailsApiUC : UseCase<ProgramDetailsBo, String>(), KoinComponent {

    /**
     * Koin resolves this lazily, at the first run.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, ProgramDetailsBo> = repository.getProgramDetails(params)

}
