/*
 * Loads a list of SeasonBo by passing a String parameter to RockFmRepository.getSeasons, resolved
 * lazily from Koin's root scope.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent

class GetSeasonsUC  : UseCase<List<SeasonBo>, String>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    /**
     * Nothing here checks for an empty or blank value, so an empty String reaches the repository
     * unchanged.
     */
    override suspend fun run(params: String) = repository.getSeasons(params)
}
