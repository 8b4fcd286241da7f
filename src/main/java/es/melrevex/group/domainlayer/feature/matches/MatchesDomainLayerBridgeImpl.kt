/*
 * Puts league, round and group into a string map and hands it, with the caller's scope and
 * callback, to the Koin-injected matchesUC use case.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MatchesBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class MatchesDomainLayerBridgeImpl : MatchesDomainLayerBridge {
    private val matches: UseCase<MatchesBo, HashMap<String, String>> by inject(
        qualifier = named("matchesUC")
    )

    override fun requestMatches(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MatchesBo>) -> Unit,
        league: String,
        round: String,
        group: String
    ) {
        // The keys must match what matchesUC reads. For example, league "L", round "3" and group
        // "A" give a three-entry map with those values.
        val params: HashMap<String, String> = hashMapOf(
            "league" to league,
            "round" to round,
            "group" to group
        )
        matches.invoke(
            scope = scope,
            params = params,
            onResult = onResult
        )
    }
}
