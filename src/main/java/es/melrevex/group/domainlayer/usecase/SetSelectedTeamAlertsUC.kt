/*
 * Use case that passes a team-alerts query straight to the injected BeSoccerRepository and returns
 * its Either result unchanged, so success and failure are both shaped by the repository.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class SetSelectedTeamAlertsUC : UseCase<ChangeTeamAlertsResponseBo, SelectedTeamAlertsQueryBo>(),
        KoinComponent {

    /**
     * Koin's inject is lazy, so the repository is first looked up when run reads it, and a
     * BeSoccerRepository definition must be registered by then.
     */
    private val repository: BeSoccerRepository by inject()

    override suspend fun run(params: SelectedTeamAlertsQueryBo): Either<FailureBo, ChangeTeamAlertsResponseBo> {
        return repository.setSelectedTeamAlerts(params)
    }

}
