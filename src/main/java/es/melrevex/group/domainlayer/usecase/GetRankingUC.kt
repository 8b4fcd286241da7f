/*
 * Fetches a RankingBo by splitting a Pair of Strings into the two arguments of
 * BeSoccerRepository.getRanking.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RankingBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent

class GetRankingUC : UseCase<RankingBo, Pair<String, String>>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<BeSoccerRepository>() }

    /**
     * Order matters: params.first becomes getRanking's first argument and params.second its
     * second, so swapping them in the Pair swaps the arguments.
     */
    override suspend fun run(params: Pair<String, String>) = repository.getRanking(params.first, params.second)
}
