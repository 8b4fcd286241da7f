/*
 * Handles the leagues request by passing the caller's scope and callback unchanged to a
 * Koin-injected GetLeaguesUC, which takes no parameters.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LeaguesBo
import es.melrevex.group.domainlayer.usecase.GetLeaguesUC
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class LeaguesDomainLayerBridgeImpl : LeaguesDomainLayerBridge {
    /**
     * Koin resolves this lazily on first access, using the leaguesUC qualifier.
     */
    private val leagues: GetLeaguesUC by inject(
        qualifier = named("leaguesUC")
    )

    override fun requestLeagues(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, LeaguesBo>) -> Unit
    ) = leagues.invoke(
        scope = scope,
        params = UseCase.None,
        onResult = onResult
    )
}
