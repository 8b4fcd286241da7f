/*
 * Loads a list of RoundBo by passing a String through to RockFmRepository.getRounds, looked up
 * lazily from Koin.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent

class GetRoundsUC : UseCase<List<RoundBo>, String>(), KoinComponent {
    /**
     * Read at construction, so Koin must already be started when this use case is created.
     */
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: String) = repository.getRounds(params)
}
