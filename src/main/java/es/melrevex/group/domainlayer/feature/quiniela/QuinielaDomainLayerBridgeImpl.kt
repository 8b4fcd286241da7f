/*
 * Fulfils the quiniela contract by passing the caller's scope, round and callback straight to a
 * use case resolved from Koin.
 */
package es.melrevex.group.domainlayer.feature.quiniela

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.QuinielaBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class QuinielaDomainLayerBridgeImpl: QuinielaDomainLayerBridge {
    /**
     * Koin resolves this lazily on first access, using the "quinielaUC" qualifier, and the round
     * string is the use case's only parameter.
     */
    private val quiniela: UseCase<QuinielaBo, String> by inject(named("quinielaUC"))

    override fun requestQuiniela(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, QuinielaBo>) -> Unit,
        round: String
    ) {
        quiniela.invoke(scope, round, onResult)
    }
}
