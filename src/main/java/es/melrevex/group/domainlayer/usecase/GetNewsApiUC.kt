/*
 * Fetches news for a String parameter through RockFmRepository.getNews, forwarding the value and
 * the Either of FailureBo or NewsBo untouched.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetNewsApiUC : UseCase<NewsBo, String>(), KoinComponent {

    /**
     * Koin resolves this lazily on first use, inside run.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, NewsBo> = repository.getNews(params)
}
