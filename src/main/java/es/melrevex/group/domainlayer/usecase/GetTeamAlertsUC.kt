/*
 * Loads a TeamListBo for the given string by passing it straight to the repository and returning
 * its Either result as is.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.TeamListBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetTeamAlertsUC : UseCase<TeamListBo, String>(), KoinComponent {
    /**
     * Injected lazily through KoinComponent on first use.
     */
    private val repository: BeSoccerRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, TeamListBo> = repository.getTeams(params)

}
