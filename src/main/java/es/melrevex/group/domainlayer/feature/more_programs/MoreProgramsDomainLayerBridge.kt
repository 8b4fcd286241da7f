/*
 * Declares the domain-layer contract for fetching a programs listing from a URL, delivering either
 * a failure or the result through a callback.
 */
package es.melrevex.group.domainlayer.feature.more_programs

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.MoreProgramsBo
import kotlinx.coroutines.CoroutineScope

interface MoreProgramsDomainLayerBridge : BaseDomainLayerBridge {
    fun requestMorePrograms(scope: CoroutineScope, url: String, onResult: (Either<FailureBo, MoreProgramsBo>) -> Unit)
}
