/*
 * Loads more programs for a String parameter by handing it unchanged to
 * RockFmRepository.getMorePrograms and returning its Either result as is, with no validation or
 * mapping.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MoreProgramsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetMoreProgramsApiUC : UseCase<MoreProgramsBo, String>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, MoreProgramsBo> = repository.getMorePrograms(params)
}
