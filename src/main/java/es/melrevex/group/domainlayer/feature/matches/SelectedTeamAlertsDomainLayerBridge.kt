/*
 * Declares two team alert calls: one reads the alert status of a team and one sets it. Both take a
 * team id and a token and answer through onResult with either a FailureBo or a result. The setter
 * reports a ChangeTeamAlertsResponseBo rather than a fresh SelectedTeamAlertsBo.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.SelectedTeamAlertsBo
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import kotlinx.coroutines.CoroutineScope

interface SelectedTeamAlertsDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Request to retrieve alert status for a given team.
     */
    fun requestSelectedTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SelectedTeamAlertsBo>) -> Unit,
        teamId: String,
        token: String
    )

    /**
     * Request to set the alert status for a team.
     */
    fun requestSetTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ChangeTeamAlertsResponseBo>) -> Unit,
        teamId: String,
        alerts: String,
        token: String
    )
}
