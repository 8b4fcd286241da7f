/*
 * Passes the ranking request to the Koin-injected rankingUC use case as a Pair of league and
 * group.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RankingBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class RankingDomainLayerBridgeImpl : RankingDomainLayerBridge {
    private val ranking: UseCase<RankingBo, Pair<String,String>> by inject(
        qualifier = named("rankingUC")
    )

    /**
     * Order matters: the first value is the league and the second is the group, so league "L" and
     * group "A" are sent as Pair("L", "A").
     */
    override fun requestRanking(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, RankingBo>) -> Unit,
        league: String,
        group: String
    ) = ranking.invoke(
        scope = scope,
        params = Pair(league,group),
        onResult = onResult
    )
}
