/*
 * Implements the diocese-list request by delegating to a Koin-resolved use case that takes no
 * parameters.
 */
package es.melrevex.group.domainlayer.feature.dioceses

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DiocesesBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class DiocesesDomainLayerBridgeImpl : DiocesesDomainLayerBridge {

    private val dioceses: UseCase<DiocesesBo, UseCase.None> by inject(named("diocesesUC"))

    /**
     * UseCase.None fills the use case's parameter slot because this request has no input; callers
     * going through the interface still get its no-op callback default.
     */
    override fun requestDioceses(scope: CoroutineScope, onResult: (Either<FailureBo, DiocesesBo>) -> Unit) =
        dioceses.invoke(scope, UseCase.None, onResult)
}
