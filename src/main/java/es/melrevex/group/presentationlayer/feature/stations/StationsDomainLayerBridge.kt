/*
 * Contract the stations screen uses to fetch stations from the domain layer; the outcome is
 * delivered through a callback as either a failure or a station result.
 */
package es.melrevex.group.presentationlayer.feature.stations

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.StationBo
import kotlinx.coroutines.CoroutineScope

interface StationsDomainLayerBridge : BaseDomainLayerBridge {
    fun requestStations(scope: CoroutineScope, onResult: (Either<FailureBo, StationBo>) -> Unit)
}
