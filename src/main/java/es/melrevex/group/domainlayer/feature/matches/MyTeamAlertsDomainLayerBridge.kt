/*
 * Declares the request for the team alerts tied to a token, with the result delivered through
 * onResult as either a FailureBo or a MyTeamAlertsBo.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.MyTeamAlertsBo
import kotlinx.coroutines.CoroutineScope

interface MyTeamAlertsDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Request to retrieve all the team alerts.
     */
    fun requestMyTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MyTeamAlertsBo>) -> Unit,
        token: String
    )
}
