/*
 * Declares the matches request for one league, round and group. onResult defaults to an empty
 * lambda, so callers may omit it and discard the result, but must then name the later arguments.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.MatchesBo
import kotlinx.coroutines.CoroutineScope

interface MatchesDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Request to retrieve all the matches information.
     */
    fun requestMatches(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MatchesBo>) -> Unit = { },
        league: String,
        round: String,
        group: String
    )
}
