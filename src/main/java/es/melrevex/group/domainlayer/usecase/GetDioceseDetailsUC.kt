/*
 * Passes one string to the repository's diocese-details lookup and returns the Either it gives,
 * with neither side mapped.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDioceseDetailsUC : UseCase<DioceseDetailsBo, String>(), KoinComponent {
    /**
     * Koin injects this lazily, so it is resolved at the first run call.
     */
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: String): Either<FailureBo, DioceseDetailsBo> {
        return repository.getDioceseDetails(params)
    }
}
