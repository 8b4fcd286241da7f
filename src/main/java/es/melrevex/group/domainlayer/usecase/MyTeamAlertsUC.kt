/*
 * Loads the MyTeamAlertsBo for the given string by passing it to the repository's getMyTeamsAlerts
 * and returning that Either unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MyTeamAlertsBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyTeamAlertsUC : UseCase<MyTeamAlertsBo, String>(), KoinComponent {
    /**
     * Resolved lazily by Koin on first access, within run.
     */
    private val repository: BeSoccerRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, MyTeamAlertsBo> =
        repository.getMyTeamsAlerts(params)

}
