/*
 * Declares how callers ask for live information, each result arriving through onResult as either a
 * FailureBo or a LiveBo. Callers pass the coroutine scope the work runs in.
 */
package es.melrevex.group.domainlayer.feature.live

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.LiveBo
import kotlinx.coroutines.CoroutineScope

interface LiveDomainLayerBridge : BaseDomainLayerBridge {

    fun requestLiveInfo(
        url: String,
        scope: CoroutineScope,
        onResult: ((result: Either<FailureBo, LiveBo>) -> Unit)
    )


    /**
     * Same callback contract as requestLiveInfo, but the live source is looked up dynamically.
     */
    fun requestDynamicLiveInfo(
        url: String,
        scope: CoroutineScope,
        onResult: ((result: Either<FailureBo, LiveBo>) -> Unit)
    )

}
