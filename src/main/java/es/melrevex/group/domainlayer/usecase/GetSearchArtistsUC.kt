/*
 * Returns a SearchResultBo for artists by passing the String parameter unchanged to
 * RockFmRepository.getSearchArtists.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent

class GetSearchArtistsUC : UseCase<SearchResultBo, String>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * The Koin lookup waits until run first reads this property, and later calls reuse the same
     * instance.
     */
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: String) = repository.getSearchArtists(params)
}
