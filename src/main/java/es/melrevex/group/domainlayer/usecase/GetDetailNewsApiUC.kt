/*
 * Hands one string to the repository's detail-news call and returns that Either without mapping or
 * checks.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDetailNewsApiUC : UseCase<DetailNewsBo, String>(), KoinComponent {
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: String): Either<FailureBo, DetailNewsBo> {
        // An empty or blank string is passed on as given, because this class does no validation.
        return repository.getDetailNews(params)
    }
}
