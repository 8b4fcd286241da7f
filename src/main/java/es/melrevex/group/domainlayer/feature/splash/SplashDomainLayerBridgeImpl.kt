/*
 * Satisfies SplashDomainLayerBridge with an implementation that takes no dependencies and ignores
 * the scope it is given.
 */
package es.melrevex.group.domainlayer.feature.splash

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import kotlinx.coroutines.CoroutineScope

class SplashDomainLayerBridgeImpl : SplashDomainLayerBridge {
    // Does nothing; onResult is never invoked
    override fun requestConfig(scope: CoroutineScope, onResult: (Either<FailureBo, String>) -> Unit) {
    }
}
