/*
 * Fulfils the stations bridge by forwarding each request to a use case that Koin resolves under
 * the name stationsUC.
 */
package es.melrevex.group.presentationlayer.feature.stations

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StationBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class StationsDomainLayerBridgeImpl : StationsDomainLayerBridge, KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a missing definition fails then, not at
     * construction.
     */
    private val stationsUC: UseCase<StationBo, UseCase.None> by inject(named("stationsUC"))

    override fun requestStations(scope: CoroutineScope, onResult: (Either<FailureBo, StationBo>) -> Unit) {
        // Runs the use case in the caller's scope with no parameters and passes the callback
        // straight through.
        stationsUC (scope, UseCase.None, onResult)
    }
}
