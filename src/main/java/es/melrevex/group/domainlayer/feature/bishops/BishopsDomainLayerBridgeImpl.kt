/*
 * Serves bishops requests by handing the scope and callback to a use case obtained from Koin.
 */
package es.melrevex.group.domainlayer.feature.bishops

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopsBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class BishopsDomainLayerBridgeImpl : BishopsDomainLayerBridge {

    /**
     * Koin looks this up lazily under "bishopsUC" on first use.
     */
    private val bishops: UseCase<BishopsBo, UseCase.None> by inject(named("bishopsUC"))

    override fun requestBishops(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BishopsBo>) -> Unit
    ) {
        // Passes UseCase.None to match the use case's declared parameter type, since no input is
        // needed.
        bishops.invoke(scope, UseCase.None, onResult)
    }
}
