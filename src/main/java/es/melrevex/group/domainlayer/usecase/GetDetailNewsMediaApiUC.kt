/*
 * Splits a pair of strings into the two arguments of the repository's detail-news-media call and
 * returns its Either unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDetailNewsMediaApiUC : UseCase<NewsAssetBo, Pair<String, String>>(), KoinComponent {
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: Pair<String, String>): Either<FailureBo, NewsAssetBo> {
        // Pair order is argument order, so a swapped pair sends swapped arguments.
        return repository.getDetailNewsMedia(params.first, params.second)
    }
}
