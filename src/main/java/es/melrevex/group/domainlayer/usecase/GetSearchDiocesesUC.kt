/*
 * Returns a SearchResultBo for dioceses by passing the String parameter unchanged to
 * RockFmRepository.getSearchDioceses, with no checks or mapping of its own.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent

class GetSearchDiocesesUC : UseCase<SearchResultBo, String>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    /**
     * The repository's result, and any exception it throws, goes back to run's caller unchanged.
     */
    override suspend fun run(params: String) = repository.getSearchDioceses(params)
}
