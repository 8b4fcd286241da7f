/*
 * Runs an ordered search by unpacking a Pair of SearchOrder and String into
 * RockFmRepository.getSearchResults, which returns a SearchResultBo.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent

class GetSearchResultsUC : UseCase<SearchResultBo, Pair<SearchOrder, String>>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    /**
     * params.first, the SearchOrder, is passed first and params.second, the String, second, and
     * the Pair's type fixes this order at compile time.
     */
    override suspend fun run(params: Pair<SearchOrder, String>) =
        repository.getSearchResults(params.first, params.second)
}
