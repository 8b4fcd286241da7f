/*
 * Fetches the programming as a ProgramingBo from RockFmRepository.getPrograming; it takes no
 * input, so the parameter is UseCase.None.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramingBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProgramingApiUC : UseCase<ProgramingBo, UseCase.None>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    /**
     * params is unused.
     */
    override suspend fun run(params: None) = repository.getPrograming()
}
