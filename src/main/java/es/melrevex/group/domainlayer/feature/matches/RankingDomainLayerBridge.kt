/*
 * Declares the ranking request for one league and group on the caller's scope, returning either a
 * FailureBo or a RankingBo through onResult.
 */
package es.melrevex.group.domainlayer.feature.matches

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.RankingBo
import kotlinx.coroutines.CoroutineScope

interface RankingDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Request to retrieve the ranking for a given league and group.
     */
    fun requestRanking(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, RankingBo>) -> Unit,
        league: String,
        group: String,
    )
}
