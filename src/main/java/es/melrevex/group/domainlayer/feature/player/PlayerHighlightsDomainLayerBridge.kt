/*
 * Contract for fetching the bulletin and the featured list. Results are delivered asynchronously
 * through callbacks as either a failure or the data.
 */
package es.melrevex.group.domainlayer.feature.player

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BoletinBo
import es.melrevex.group.domainlayer.domain.FeaturedBo
import kotlinx.coroutines.CoroutineScope

/**
 * Both requests run in the caller's coroutine scope, so cancelling that scope affects the work.
 */
interface PlayerHighlightsDomainLayerBridge : BaseDomainLayerBridge {

    /** actualiza boletin*/
    fun requestBulletin(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BoletinBo>) -> Unit
    )

    /** actualiza destacados*/
    fun requestHighlights(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<FeaturedBo>>) -> Unit
    )
}
