/*
 * Forwards one string to the repository's detail-footer news call and returns its Either, success
 * or failure, unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDetailFooterNewsApiUC : UseCase<List<DetailNewsFooterBO>, String>(), KoinComponent {
    /**
     * Koin fills this lazily on first access inside run.
     */
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: String): Either<FailureBo, List<DetailNewsFooterBO>> {
        return repository.getDetailFooterNews(params)
    }
}
