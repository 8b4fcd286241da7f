/*
 * Declares the contract for loading the team list of one league: the caller supplies the coroutine
 * scope and receives either a failure or the list through a callback.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.TeamListBo

import kotlinx.coroutines.CoroutineScope

interface TeamAlertsDomainLayerBridge : BaseDomainLayerBridge {

    fun requestTeams(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, TeamListBo>) -> Unit,
        league: String
    )
}
