/*
 * Fetches a SelectedTeamAlertsBo by passing a SelectedTeamAlertsQueryBo straight to
 * BeSoccerRepository.getSelectedTeamAlerts.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SelectedTeamAlertsBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent

/**
 * SelectedTeamAlertsQueryBo is not imported, so it resolves from this same usecase package.
 */
class GetSelectedTeamAlertsUC : UseCase<SelectedTeamAlertsBo, SelectedTeamAlertsQueryBo>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val repository by lazy { rootScope.get<BeSoccerRepository>() }

    /**
     * The query object is passed on whole, so the caller must build it.
     */
    override suspend fun run(params: SelectedTeamAlertsQueryBo) = repository.getSelectedTeamAlerts(params)
}
