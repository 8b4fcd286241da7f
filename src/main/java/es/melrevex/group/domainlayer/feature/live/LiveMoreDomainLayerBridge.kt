/*
 * Declares the contract for fetching additional live information. The scope comes before the URL
 * here, and the result arrives through onResult as a FailureBo or a LiveBo.
 */
package es.melrevex.group.domainlayer.feature.live

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LiveBo
import kotlinx.coroutines.CoroutineScope

interface LiveMoreDomainLayerBridge : BaseDomainLayerBridge {

    fun requestLiveInfo(
        scope: CoroutineScope,
        url: String,
        onResult: ((result: Either<FailureBo, LiveBo>) -> Unit)
    )

}
