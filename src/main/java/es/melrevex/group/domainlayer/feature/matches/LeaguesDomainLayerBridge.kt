/*
 * Declares the leagues request: the caller supplies a coroutine scope and receives either a
 * FailureBo or a LeaguesBo through onResult.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LeaguesBo
import kotlinx.coroutines.CoroutineScope

interface LeaguesDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Request to retrieve all the leagues information.
     */
    fun requestLeagues(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, LeaguesBo>) -> Unit,
    )
}
