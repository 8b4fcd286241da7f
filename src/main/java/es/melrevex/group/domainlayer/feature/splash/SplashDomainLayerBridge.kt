/*
 * Declares the splash screen's config request, whose callback receives either a FailureBo or a
 * String result.
 */
package es.melrevex.group.domainlayer.feature.splash

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import kotlinx.coroutines.CoroutineScope

interface SplashDomainLayerBridge : BaseDomainLayerBridge {
    fun requestConfig(scope: CoroutineScope, onResult: (Either<FailureBo, String>) -> Unit)
}
