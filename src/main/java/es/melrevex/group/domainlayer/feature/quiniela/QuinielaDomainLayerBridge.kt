/*
 * Contract for fetching the quiniela of one round, reporting either a failure or the result
 * through a callback.
 */
package es.melrevex.group.domainlayer.feature.quiniela

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.QuinielaBo
import kotlinx.coroutines.CoroutineScope

interface QuinielaDomainLayerBridge: BaseDomainLayerBridge {
    /**
     * The empty default lets callers omit onResult and discard the outcome, and implementations
     * inherit this default.
     */
    fun requestQuiniela(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, QuinielaBo>) -> Unit = {},
        round: String
    )
}
