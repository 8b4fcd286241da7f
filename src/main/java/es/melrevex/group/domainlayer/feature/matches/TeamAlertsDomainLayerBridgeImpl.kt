/*
 * Implements the team-list request by handing the league string straight to a use case registered
 * in Koin under the name alertsUC.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.TeamListBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class TeamAlertsDomainLayerBridgeImpl : TeamAlertsDomainLayerBridge{
    private val teamUC: UseCase<TeamListBo, String> by inject(named("alertsUC"))

    override fun requestTeams(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, TeamListBo>) -> Unit,
        league: String
    ) {
        // The league is the use case's whole parameter, passed with no wrapping or checks.
        teamUC(scope = scope, params = league, onResult = onResult)
    }
}
