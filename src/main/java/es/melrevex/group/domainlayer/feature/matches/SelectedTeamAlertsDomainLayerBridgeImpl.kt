/*
 * Adapts two team-alert operations, reading a team's alerts and changing them, onto two use cases
 * resolved from Koin by qualifier name. Each method builds the shared query object and forwards
 * the caller's scope and callback, so the result arrives through the callback rather than as a
 * return value.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SelectedTeamAlertsBo
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import es.melrevex.group.domainlayer.usecase.SelectedTeamAlertsQueryBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class SelectedTeamAlertsDomainLayerBridgeImpl : SelectedTeamAlertsDomainLayerBridge {

    /**
     * Resolved lazily by the name selectedTeamAlertsUC, so a missing definition under that name
     * fails on first use, not at construction.
     */
    private val selectedTeamAlertsUC: UseCase<SelectedTeamAlertsBo, SelectedTeamAlertsQueryBo> by inject(named("selectedTeamAlertsUC"))

    private val changeTeamAlertsUC : UseCase<ChangeTeamAlertsResponseBo, SelectedTeamAlertsQueryBo> by inject(named("changeTeamAlertsUC"))

    override fun requestSelectedTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SelectedTeamAlertsBo>) -> Unit,
        teamId: String,
        token: String
    ) {
        selectedTeamAlertsUC(scope = scope, params = SelectedTeamAlertsQueryBo(teamId, token, ""), onResult = onResult)
    }

    override fun requestSetTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ChangeTeamAlertsResponseBo>) -> Unit,
        teamId: String,
        alerts : String,
        token: String
    ){
        // Arguments are reordered: the query takes token before alerts, unlike this method's
        // signature.
        changeTeamAlertsUC(scope = scope, params = SelectedTeamAlertsQueryBo(teamId, token, alerts), onResult = onResult)
    }
}
