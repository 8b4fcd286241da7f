/*
 * Fetches the leagues as a LeaguesBo from BeSoccerRepository rather than RockFmRepository, taking
 * no parameters.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.LeaguesBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetLeaguesUC : UseCase<LeaguesBo, None>(), KoinComponent {

    /**
     * Lazily injected through Koin on first use in run.
     */
    private val repository: BeSoccerRepository by inject()

    override suspend fun run(params: None) = repository.getLeagues()

}
