/*
 * Passes the team alerts request to the Koin-injected myTeamAlertsUC use case, with the token as
 * its only parameter and the caller's callback unchanged.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MyTeamAlertsBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class MyTeamAlertsDomainLayerBridgeImpl : MyTeamAlertsDomainLayerBridge {
    /**
     * Koin resolves this lazily on first access, and the binding must be a UseCase that takes a
     * String.
     */
    private val teamUC: UseCase<MyTeamAlertsBo, String> by inject(
        qualifier = named("myTeamAlertsUC")
    )

    override fun requestMyTeamAlerts(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MyTeamAlertsBo>) -> Unit,
        token: String
    ) = teamUC.invoke(
        scope = scope,
        params = token,
        onResult = onResult
    )
}
