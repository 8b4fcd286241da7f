/*
 * Requests the next search results as a SearchResultBo, passing the String parameter unchanged to
 * RockFmRepository.getNextSearchResults.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetNextSearchResultsUC : UseCase<SearchResultBo, String>(), KoinComponent {

    /**
     * Injected lazily by Koin when first read.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: String) = repository.getNextSearchResults(params)
}
