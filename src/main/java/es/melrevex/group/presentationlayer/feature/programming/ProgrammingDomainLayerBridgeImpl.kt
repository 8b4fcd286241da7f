/*
 * Implements the bridge by forwarding each request to a use case resolved from Koin under the
 * "programingApiUc" qualifier, passing UseCase.None because the call needs no parameters.
 */
package es.melrevex.group.presentationlayer.feature.programming

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramingBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProgrammingDomainLayerBridgeImpl : ProgrammingDomainLayerBridge, KoinComponent {

    /**
     * Injected lazily, so it is resolved on first use; a missing definition under this qualifier
     * fails at that point, not at construction.
     */
    private val programingUC: UseCase<ProgramingBo, UseCase.None> by inject(
        qualifier = named("programingApiUc")
    )

    override fun requestProgramming(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ProgramingBo>) -> Unit
    ) {
        programingUC.invoke(scope, UseCase.None, onResult)
    }
}
