/*
 * Fetches player media info as a MediaInfoBo from RockFmRepository.getMediaInfo; it needs no
 * input, so its parameter type is UseCase.None.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetPlayerMediaInfoApiUC : UseCase<MediaInfoBo, UseCase.None>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    /**
     * params is ignored, because the repository call takes no arguments.
     */
    override suspend fun run(params: None): Either<FailureBo, MediaInfoBo> = repository.getMediaInfo()
}
